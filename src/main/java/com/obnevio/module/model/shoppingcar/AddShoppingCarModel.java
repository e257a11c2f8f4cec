/*
 * Implements the contract's Model type with no behavior beyond a class-name tag.
 */
package com.obnevio.module.model.shoppingcar;

import com.obnevio.module.contract.shoppingcar.AddShoppingCarContract;

public class AddShoppingCarModel implements AddShoppingCarContract.Model {
    private static final String TAG = AddShoppingCarModel.class.getSimpleName();
}
