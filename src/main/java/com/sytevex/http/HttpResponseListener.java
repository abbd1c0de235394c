/*
 * Callbacks through which HttpRequestHandler reports request start, body, headers and failure
 * messages.
 */
package com.sytevex.http;

import java.util.Map;

public interface HttpResponseListener{
	
	public void onHttpStart();
	public void onResponseReceived(String strResponse);
	public void onHeaderReceived(Map<String, Object> headerValues);
	public void onErrorReceived(String strError);

}
