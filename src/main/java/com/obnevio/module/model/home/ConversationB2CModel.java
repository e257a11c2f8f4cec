/*
 * An empty implementation of the B2C conversation contract's model that declares no members of its
 * own.
 */
package com.obnevio.module.model.home;

import com.obnevio.module.contract.home.ConversationB2CContract;

public class ConversationB2CModel implements ConversationB2CContract.Model {
}
