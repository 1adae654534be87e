/*
 * Immutable pair of a sales target type id and an action amount, set once in the constructor and
 * read back through getters.
 */
package com.prilenix.leads.d_orgs.account.model;

public class SalesTargetRequestModel {

    private final int mSalesTargetTypeID;
    private final int mActionAmount;

    public SalesTargetRequestModel(final int salesTargetTypeID, final int actionAmount) {
        this.mSalesTargetTypeID = salesTargetTypeID;
        this.mActionAmount = actionAmount;
    }

    public int getActionAmount() {
        return mActionAmount;
    }

    public int getSalesTargetTypeID() {
        return mSalesTargetTypeID;
    }
}
