package com.prilenix.leads._base_leadsy.retrofit.model.organization;

/**
 * Pairs an int action code with a SalesTarget; both are fixed at construction, and only getters
 * are exposed.
 */
public class SalesTargetActionModel {
    /**
     * The -1 default is always replaced, because the single constructor assigns this field.
     */
    private int isPositiveAction = -1;
    private SalesTarget mSalesTarget;

    public SalesTargetActionModel(int isPositiveAction, SalesTarget salesTarget) {
        this.isPositiveAction = isPositiveAction;
        this.mSalesTarget = salesTarget;
    }

    public int getAction() {
        return isPositiveAction;
    }

    public SalesTarget getSalesTarget() {
        return mSalesTarget;
    }
}
