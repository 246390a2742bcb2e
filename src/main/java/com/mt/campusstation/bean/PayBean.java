/*
 * Carries a trade number and a payment-parameter string. Both start as "" rather than null, so the
 * getters return "" until a setter replaces them.
 */
package com.mt.campusstation.bean;

import java.io.Serializable;

public class PayBean implements Serializable
{
	private String tradeNo = "";
	private String payParams = "";

	public String getTradeNo()
	{
		return tradeNo;
	}
	public void setTradeNo(String tradeNo)
	{
		this.tradeNo = tradeNo;
	}

	public String getPayParams()
	{
		return payParams;
	}

	public void setPayParams(String payParams)
	{
		this.payParams = payParams;
	}
}
