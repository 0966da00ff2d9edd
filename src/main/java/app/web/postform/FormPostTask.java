/*
 * Sends a form POST on a background thread, carrying a token, a policy number and an item number
 * as request headers. The constructor only stores its inputs. doInBackground opens the connection,
 * reports status 0, reads the response code, and on 200 keeps the body in responseBody.
 * onPostExecute then passes that code and body to the listener's onResult.
 */
package app.web.postform;

import android.os.AsyncTask;

import org.apache.commons.io.IOUtils;

import java.net.HttpURLConnection;
import java.net.URL;

public class FormPostTask extends AsyncTask<String, Integer, Integer>
{
	private FormPostCallback listener;
	private String token;
	private String policyNumber;
	private String itemNumber;
	private String url;
	/**
	 * Stays empty unless a 200 reply is read, so onResult never receives null here.
	 */
	private String responseBody = "";
	

	public FormPostTask(String url, String token, String policyNumber,
			String itemNumber, FormPostCallback wsListener)
	{
		this.policyNumber = policyNumber;
		this.itemNumber = itemNumber;
		this.token = token;
		this.url = url;
		listener = wsListener;

	}


	@Override
	protected Integer doInBackground(String...params)
	{

		URL urlObjd;
		try
		{
			urlObjd = new URL(url);

			// Policy and item numbers travel as request headers, not in the body
			final HttpURLConnection conn = (HttpURLConnection) urlObjd.openConnection();
			conn.setRequestMethod("POST");
			conn.setRequestProperty("token", token);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			conn.setRequestProperty("numeroapolice", policyNumber);
			conn.setRequestProperty("numeroitem", itemNumber);
			conn.setDoOutput(true);
			
			
			// This status is sent before getResponseCode, the call that actually sends the request
			// and waits for the reply.
			listener.onStatusChanged(0);

		

			int returnCode = conn.getResponseCode();
			if (returnCode == 200)
			{
				// Falls back to UTF-8 when the reply has no Content-Encoding header.
				responseBody =IOUtils.toString(conn.getInputStream(), conn.getContentEncoding()==null?"UTF-8":conn.getContentEncoding());			
			}
			return returnCode;
		}
		catch (Exception e)
		{
			System.out.println(e.getMessage());
			// Any failure, including a malformed URL, yields 0, which is not an HTTP status, so
			// onResult can tell it apart from a server reply.
			return 0;
		}
	}
	@Override
	protected void onPostExecute(Integer result)
	{
		listener.onResult(result,responseBody);
	}


	protected void reportStatus(Integer code) {
		listener.onStatusChanged(code);	
	}


	@Override
	protected void onPreExecute()
	{	
		super.onPreExecute();
	}

}
