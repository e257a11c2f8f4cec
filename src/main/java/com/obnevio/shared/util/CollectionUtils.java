/*
 * Copies the elements of a list that the callback accepts into a new list, keeping their order.
 */
package com.obnevio.shared.util;

import com.obnevio.shared.callback.FilterCallback;

import java.util.ArrayList;
import java.util.List;

public final class CollectionUtils {

    public static <T> List<T> filter(List<T> list, FilterCallback<T> callback){
        List<T> outList = new ArrayList<>();
        for (T element : list) {
            if (callback.accept(element)) {
                outList.add(element);
            }
        }
        ((ArrayList<T>) outList).trimToSize();
        // Returns an empty list, never null, when nothing matches.
        return outList;
    }

}
