// Stand-in for the in-app billing helper's IabResult: no billing service is reached here.
package com.mp2.guitarriffs50;

public class IabResult {
	static final int RESULT_OK = 0;
	static final int RESULT_ERROR = 6;

	/**
	 * No getResponse or getMessage here, unlike the helper's IabResult.
	 */
	private final int mResponse;
	private final String mMessage;

	IabResult(int response, String message) {
		mResponse = response;
		mMessage = message;
	}

	public boolean isSuccess() {
		return mResponse == RESULT_OK;
	}

	public boolean isFailure() {
		return !isSuccess();
	}

	@Override
	public String toString() {
		return "IabResult: " + mMessage + " (response: " + mResponse + ")";
	}
}
