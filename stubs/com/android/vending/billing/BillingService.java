// Stand-in for the app store's billing service, which can't be reached here. Every purchase is
// answered unpaid; only a test's own call to answerPaidForTest changes that.
package com.android.vending.billing;

public class BillingService {
    private static boolean answerPaid = false;

    /** Lets a test make the following purchases answer paid. */
    public static void answerPaidForTest(boolean paid) {
        answerPaid = paid;
    }

    /** Returns true when the store reports productId as paid for. */
    public boolean purchase(String productId) {
        return answerPaid;
    }
}
