package com.jalranix.myfirstwordsarabic.inapp;

import android.app.Activity;

import com.android.vending.billing.BillingService;
import com.jalranix.myfirstwordsarabic.inAppDb.DbController;

/**
 * Buys a product through the billing service and records a paid ad removal in DbController.
 */
public class CreditPurchaseHelper {
    Activity activity;

    public CreditPurchaseHelper(Activity activity) {
        this.activity = activity;
    }

    /** Only a paid answer records "1"; an unpaid one changes nothing. */
    public void purchase(String productId, String type) {
        if (new BillingService().purchase(productId)) {
            new DbController(activity).setStat("1");
        }
    }
}
