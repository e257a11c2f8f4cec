/*
 * Presenter with no behaviour of its own; it only fills the activity's generic MVP type arguments.
 */
package com.obnevio.module.myteam.analysis;

public class MyTeamAnalysisPresenter extends MyTeamAnalysisContract.Presenter {
}
