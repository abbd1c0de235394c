/*
 * Sends HTTP requests to the one URL given at construction and reports each outcome through an
 * HttpResponseListener. Every public method first calls onHttpStart, then performs a blocking GET
 * or POST, then calls onResponseReceived with the body or onErrorReceived with a message. Only the
 * login and key-save methods also call onHeaderReceived. Those two build a multipart/form-data
 * body by hand from RequestField and the boundary, newLine and twoHypen fields; the others send
 * URL-encoded forms through the Apache client. The Apache-based methods return the body text, the
 * multipart methods return an empty string on success, and every method returns "error" after any
 * exception.
 */
package com.sytevex.http;

import android.util.Log;

import com.sytevex.constants.ThincLoggedInUserDetails;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class HttpRequestHandler {


	/**
	 * Receives every callback; it must be non-null, because each request method calls onHttpStart
	 * on it before anything else.
	 */
	HttpResponseListener responseListener;
	String strUrl;
	/**
	 * Filled only by the multipart methods and never cleared, so a later call on the same instance
	 * overwrites or adds to the entries from an earlier one. This same map instance is what
	 * onHeaderReceived gets.
	 */
	Map<String, Object> headerValues = new HashMap<String, Object>();
	String[] responseValues = null;
	/**
	 * Delimits the parts of the hand-built multipart bodies and is also sent in the Content-Type
	 * header, so both always change together.
	 */
	String boundary = "*****++++++************++++++++++++";
	String newLine = "\r\n";
	String twoHypen="--";
	String deviceId=null,deviceName=null,androidId=null,emailId=null,code=null,url=null;
	String requestPage=null;
	String strVersionNo;
	String flag=null;
	int retVal=0;
	String response=null;
	String StrUrl=null;


	public HttpRequestHandler(HttpResponseListener responseListener, String strUrl) {
		Log.i("thinc","HttpRequestHandler init, strUrl : "+strUrl);
		this.responseListener = responseListener;
		this.strUrl = strUrl;
	}



	/**
	 * Issues a GET with a new DefaultHttpClient for each call. BasicResponseHandler returns the
	 * body as a string but throws for a status of 300 or above, so such responses reach the catch
	 * block, the listener gets an error message and the caller gets "error".
	 */
	public String sendHttpRequest(){
		responseListener.onHttpStart();

		String returnStringResponse = "";

		try {

			DefaultHttpClient connection = new DefaultHttpClient();
			HttpParams httpParameters = new BasicHttpParams();

			HttpGet httpGet = new HttpGet(strUrl);
			// An empty BasicHttpParams is attached, so this request sets no connect or read
			// timeouts; only sendHttpPostRequestWithParams sets them.
			httpGet.setParams(httpParameters);
			HttpResponse response = connection.execute(httpGet);

			BasicResponseHandler handler = new BasicResponseHandler();

			if (response != null) {
				String strResponse = handler.handleResponse(response);
				returnStringResponse = strResponse;
				responseListener.onResponseReceived(strResponse);

			} else {
				responseListener.onErrorReceived("Failed");
			}

		} catch (Exception e) {
			responseListener.onErrorReceived("Error :"+e.toString());
			returnStringResponse = "error";
		}

		return returnStringResponse;
	}

	/**
	 * On success this returns an empty string, so callers must read the body from
	 * onResponseReceived rather than from the return value.
	 */
	public String sendHttpLoginRequest(String strEmail, String strPassword) {

		responseListener.onHttpStart();

		String returnStringResponse = "";

		try {

			URL url = new URL(strUrl);
			HttpURLConnection con = (HttpURLConnection) url.openConnection();
			con.setDoInput(true);
			con.setDoOutput(true);
			con.setUseCaches(false);

			con.setRequestMethod("POST");

			con.setRequestProperty("Connection", "Keep-Alive");
			con.setRequestProperty("Charset", "UTF-8");
			con.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
			// RequestField ends each part with the next "--" + boundary delimiter, so the caller
			// adds newLine between fields and "--" after the last. With boundary B the result is
			// "--B\r\n", then the email part ending in "\r\n--B", then "\r\n", then the password
			// part ending in "\r\n--B", then "--\r\n". The body therefore closes with "--B--\r\n".
			String strFormRequestBody = "";
			strFormRequestBody += twoHypen;
			strFormRequestBody += boundary;
			strFormRequestBody += newLine;
			strFormRequestBody += RequestField("email", strEmail);
			strFormRequestBody += newLine;
			strFormRequestBody += RequestField("password",strPassword);
			strFormRequestBody += twoHypen;
			strFormRequestBody += newLine;


			DataOutputStream dos = new DataOutputStream(con.getOutputStream());

			dos.write(strFormRequestBody.getBytes("UTF-8"));


			String strResponse = null;

			StringBuffer responseString = new StringBuffer("");
			// getInputStream completes the request, so the body written above has already been
			// sent by this point. For 4xx and 5xx statuses it throws, which skips every callback
			// below except onErrorReceived.
			DataInputStream inStream = new DataInputStream(con.getInputStream());
			String str = "";
			// readLine strips line terminators, so a multi-line body reaches the listener joined
			// with no separators.
			while ((str = inStream.readLine()) != null) {
				responseString.append(str);
			}
			// Headers are copied only for status 200. Any other status that getInputStream accepts
			// still delivers its body, but with an empty or stale header map.
			if (con.getResponseCode() == HttpURLConnection.HTTP_OK) {

				// Getting the headers and their values from the response
				for (Map.Entry<String, List<String>> header : con.getHeaderFields().entrySet()) {
					strResponse = header.getKey() + "=" + header.getValue();
					headerValues.put(header.getKey(), header.getValue());

				}
			}
			// Closing happens only on the success path. If an exception is thrown, the stream and
			// connection are left to the catch block, which does not close them.
			dos.flush();
			dos.close();
			con.disconnect();
			response = strResponse;
			// The body is always delivered before the headers, so a listener that needs both must
			// wait for onHeaderReceived.
			responseListener.onResponseReceived(responseString.toString());
			responseListener.onHeaderReceived(headerValues);

		} catch (Exception e) {
			responseListener.onErrorReceived("Error :"+e.toString());
			returnStringResponse = "error";
		}

		return returnStringResponse;
	}

	/**
	 * Follows the same multipart flow as the login request. It adds a UserId header read from
	 * ThincLoggedInUserDetails at call time and sends the fields operatingSystem, with the fixed
	 * value "2", and uniqueIdentifier.
	 */
	public String send_GCM_KEY_SAVE_Request( String strKey) {

		responseListener.onHttpStart();

		String returnStringResponse = "";

		try {

			URL url = new URL(strUrl);
			HttpURLConnection con = (HttpURLConnection) url.openConnection();
			con.setDoInput(true);
			con.setDoOutput(true);
			con.setUseCaches(false);

			con.setRequestMethod("POST");
			con.setRequestProperty("Connection", "Keep-Alive");
			con.setRequestProperty("Charset", "UTF-8");
			con.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
			con.setRequestProperty("UserId", ThincLoggedInUserDetails.strLoggedInUserId);
			String strFormRequestBody = "";
			strFormRequestBody += twoHypen;
			strFormRequestBody += boundary;
			strFormRequestBody += newLine;
			strFormRequestBody += RequestField("operatingSystem", "2");
			strFormRequestBody += newLine;
			strFormRequestBody += RequestField("uniqueIdentifier",strKey);
			strFormRequestBody += twoHypen;
			strFormRequestBody += newLine;

			DataOutputStream dos = new DataOutputStream(con.getOutputStream());

			dos.writeBytes(strFormRequestBody);


			String strResponse = null;

			StringBuffer responseString = new StringBuffer("");
			DataInputStream inStream = new DataInputStream(con.getInputStream());
			String str = "";
			while ((str = inStream.readLine()) != null) {
				responseString.append(str);
			}
			if (con.getResponseCode() == HttpURLConnection.HTTP_OK) {

				// Getting the headers and their values from the response
				for (Map.Entry<String, List<String>> header : con.getHeaderFields().entrySet()) {
					strResponse = header.getKey() + "=" + header.getValue();
					headerValues.put(header.getKey(), header.getValue());

				}
			}
			dos.flush();
			dos.close();
			con.disconnect();
			response = strResponse;
			responseListener.onResponseReceived(responseString.toString());
			responseListener.onHeaderReceived(headerValues);

		} catch (Exception e) {
			responseListener.onErrorReceived("Error :"+e.toString());
			returnStringResponse = "error";
		}

		return returnStringResponse;
	}

	/**
	 * Only non-empty criteria become form fields; strCompanyType is sent under the name
	 * "industry". Every argument must be non-null, because equals is called on each one before the
	 * try block, so a null throws out of this method after onHttpStart and no error callback
	 * follows.
	 */
	public String sendHttpToSearchDelegates(String strFirstName,
			String strLastName, String strJobTitle, String strCompanyName,
			String strCompanyType)
	{
		responseListener.onHttpStart();

		String returnStringResponse = "";

		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		String paramValues = "";
		if (!strFirstName.equals("")) {
			nameValuePairs.add(new BasicNameValuePair("firstName", strFirstName));
			if (paramValues.equals(""))
				 paramValues = paramValues.concat("?firstName="
						+ strFirstName);
			else
				 paramValues = paramValues.concat("&firstName="
						+ strFirstName);
		}
		if (!strLastName.equals("")) {
			nameValuePairs.add(new BasicNameValuePair("lastName", strLastName));
			if (paramValues.equals(""))
				 paramValues = paramValues.concat("?lastName="
						+ strLastName);
			else
				 paramValues = paramValues.concat("?lastName="
							+ strLastName);
		}
		if (!strJobTitle.equals("")) {
			nameValuePairs.add(new BasicNameValuePair("jobTitle", strJobTitle));
			if (paramValues.equals(""))
				 paramValues = paramValues.concat("?jobTitle="
						+ strJobTitle);
			else
				 paramValues = paramValues.concat("?jobTitle="
							+ strJobTitle);
		}
		if (!strCompanyName.equals("")) {
			nameValuePairs.add(new BasicNameValuePair("companyName", strCompanyName));
			if (paramValues.equals(""))
				 paramValues = paramValues.concat("?companyName="
						+ strCompanyName);
			else
				 paramValues = paramValues.concat("?companyName="
							+ strCompanyName);
		}
		if (!strCompanyType.equals("")) {
			nameValuePairs.add(new BasicNameValuePair("industry",
					strCompanyType));
			if (paramValues.equals(""))
				paramValues.concat("?industry="
						+ strCompanyType);
			else {
				paramValues.concat("?industry="
							+ strCompanyType);
			}
		}

		Log.i("thinc", "sendHttpToSearchDelegates params : " + nameValuePairs.toString());

		try {

			HttpPost httpPost = new HttpPost(strUrl);

			HttpClient httpClient = new DefaultHttpClient();
			// Without a charset argument, UrlEncodedFormEntity encodes as ISO-8859-1. The other
			// form posts here pass "UTF-8" explicitly.
			httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			httpPost.addHeader("UserId",
					ThincLoggedInUserDetails.strLoggedInUserId);
			HttpResponse response = httpClient.execute(httpPost);

			BasicResponseHandler handler = new BasicResponseHandler();

			if (response != null) {
				String strResponse = handler.handleResponse(response);
				returnStringResponse = strResponse;
				responseListener.onResponseReceived(strResponse);

			} else {
				responseListener.onErrorReceived("Failed");
			}

		} catch (Exception e) {
			responseListener.onErrorReceived("Error :" + e.toString());
			returnStringResponse = "error";
		}

		return returnStringResponse;
	}

	/**
	 * All seven fields are always sent, even when empty, so the server receives each name with
	 * whatever value was passed.
	 */
	public String sendCreateMeetingRequest(String strSubject,
			String strMeetingDate, String strStartTime, String strEndTime,
			String strMeetingArea, String strMeetingNotes,
			String strSelectedAttendes) {
		responseListener.onHttpStart();

		String returnStringResponse = "";

		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new BasicNameValuePair("subject", strSubject));
		pairs.add(new BasicNameValuePair("meetingDate", strMeetingDate));
		pairs.add(new BasicNameValuePair("startTime", strStartTime));
		pairs.add(new BasicNameValuePair("endTime", strEndTime));
		pairs.add(new BasicNameValuePair("meetingArea", strMeetingArea));
		pairs.add(new BasicNameValuePair("meetingNotes", strMeetingNotes));
		pairs.add(new BasicNameValuePair("selectedAttendees",
				strSelectedAttendes));

		try {

			HttpPost httpPost = new HttpPost(strUrl);
			// UTF-8 makes non-ASCII subjects and notes percent-encoded as UTF-8 bytes.
			UrlEncodedFormEntity entity = new UrlEncodedFormEntity(pairs,
					"UTF-8");

			httpPost.setEntity(entity);
			httpPost.addHeader("UserId",
					ThincLoggedInUserDetails.strLoggedInUserId);

			HttpClient httpClient = new DefaultHttpClient();
			HttpResponse response = httpClient.execute(httpPost);

			BasicResponseHandler handler = new BasicResponseHandler();

			if (response != null) {
				String strResponse = handler.handleResponse(response);
				returnStringResponse = strResponse;
				responseListener.onResponseReceived(strResponse);

			} else {
				responseListener.onErrorReceived("Failed");
			}

		} catch (Exception e) {
			responseListener.onErrorReceived("Error :" + e.toString());
			returnStringResponse = "error";
		}

		return returnStringResponse;
	}

	/**
	 * Wraps the caller's postData unchanged as the single form field "Vote", with the same UserId
	 * header as the other authenticated posts.
	 */
	public String voteForAward(String postData) {
		responseListener.onHttpStart();

		String returnStringResponse = "";

		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new BasicNameValuePair("Vote", postData));

		try {

			HttpPost httpPost = new HttpPost(strUrl);
			UrlEncodedFormEntity entity = new UrlEncodedFormEntity(pairs,
					"UTF-8");

			httpPost.setEntity(entity);
			httpPost.addHeader("UserId",
					ThincLoggedInUserDetails.strLoggedInUserId);
			HttpClient httpClient = new DefaultHttpClient();
			HttpResponse response = httpClient.execute(httpPost);

			BasicResponseHandler handler = new BasicResponseHandler();

			if (response != null) {
				String strResponse = handler.handleResponse(response);
				returnStringResponse = strResponse;
				responseListener.onResponseReceived(strResponse);

			} else {
				responseListener.onErrorReceived("Failed");
			}

		} catch (Exception e) {
			responseListener.onErrorReceived("Error :" + e.toString());
			returnStringResponse = "error";
		}

		return returnStringResponse;
	}

	/**
	 * params may be null, which sends the POST with no body. headerKeys must be non-null, and
	 * strHeaderValues must be at least as long as headerKeys. isHeader is not read.
	 */
	public String sendHttpPostRequestWithParams(List<NameValuePair> params, boolean isHeader, String[] headerKeys, String [] strHeaderValues){

		Log.i("thinc", "HttpRequestHandler's sendHttpPostRequestWithParams called");

		responseListener.onHttpStart();

		if(params != null){
			Log.i("thinc", "sendHttpPostRequestWithParams params : "+params);
		}

		String returnStringResponse = "";

		try {

			HttpParams httpParameters = new BasicHttpParams();
			// Allows 3000 ms to connect and 10000 ms to wait for data; a timeout throws, so the
			// caller gets "error".
			HttpConnectionParams.setConnectionTimeout(httpParameters, 3000);
			HttpConnectionParams.setSoTimeout(httpParameters, 10000);
			HttpPost httpPost = new HttpPost(strUrl);
			if(params != null){
				UrlEncodedFormEntity entity = new UrlEncodedFormEntity(params, "UTF-8");
				httpPost.setEntity(entity);
			}
			// Keys and values are paired by index. For example, keys {"UserId"} with an empty
			// values array throws ArrayIndexOutOfBoundsException, which is caught and reported as
			// an error.
			for (int headerCntr = 0; headerCntr < headerKeys.length; headerCntr++) {
				httpPost.addHeader(headerKeys[headerCntr],strHeaderValues[headerCntr]);
			}

			HttpClient httpClient = new DefaultHttpClient(httpParameters);

			HttpResponse response = httpClient.execute(httpPost);

			BasicResponseHandler handler = new BasicResponseHandler();

			if (response != null) {
				String strResponse = handler.handleResponse(response);
				returnStringResponse = strResponse;
				responseListener.onResponseReceived(strResponse);

			}else{
				responseListener.onErrorReceived("Failed");
			}

		} catch (Exception e) {
			responseListener.onErrorReceived("Error :"+e.toString());
			returnStringResponse = "error";
		}

		return returnStringResponse;
	}


	/**
	 * Builds one multipart part: the Content-Disposition line, a blank line, the value, then the
	 * delimiter for the next part. For example, RequestField("email", "a@b") gives
	 * "Content-Disposition: form-data; name=\"email\"\r\n\r\na@b\r\n--" followed by the boundary.
	 * Neither key nor value is escaped.
	 */
	protected String RequestField(String key, String value) {
		String U2coreHttpField = "";
		U2coreHttpField += "Content-Disposition: form-data; name=\"" + key+ "\"";
		U2coreHttpField += newLine;
		U2coreHttpField += newLine;
		U2coreHttpField += value;
		U2coreHttpField += newLine;
		U2coreHttpField += twoHypen;
		U2coreHttpField += boundary;
		return U2coreHttpField;


	}

}
