// Stand-in for the UnifyPay SDK (com.chinaums.pppay.unify), a billing service that no registry
// serves: a payment request with the fields that payObj sets.
package com.chinaums.pppay.unify;

public class UnifyPayRequest {
    public String payChannel;
    public String payData;
}
