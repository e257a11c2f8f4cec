package com.obnevio.shared.mvpframe;

//只是用来标识的
public interface ViewMarker {

}
