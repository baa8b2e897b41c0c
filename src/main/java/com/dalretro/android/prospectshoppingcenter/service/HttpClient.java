package com.dalretro.android.prospectshoppingcenter.service;

import com.dalretro.android.prospectshoppingcenter.exception.NetworkException;
import com.dalretro.android.prospectshoppingcenter.util.StringUtil;

import java.io.InputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * Offers functionality for performing http GET requests. Cookies are tracked
 * so that subsequent calls will not create new sessions. 
 */
public class HttpClient {
	private static final String TAG = HttpClient.class.getSimpleName();
	/**
	 * Replaced with a new client on every call, so the client itself keeps no state between
	 * requests.
	 */
	public static DefaultHttpClient httpclient;
	/**
	 * An empty string means no session yet. Once a cookie is set, it is kept for the life of the
	 * process.
	 */
	public static String cookie = "";


    /**
	 * Send http GET requests. Returns the server response as an InputStream,
	 * or null if the status code is not 200. First sees if a session cookie
	 * is present and if so, passes it along with the request. If a session
	 * has not been established, executes the request and collects the cookie
	 * returned.
	 * @param url
	 * @return
	 */
	public static InputStream sendHttpGetRequest(String url) throws NetworkException {               
        try{
			httpclient = new DefaultHttpClient();
        	HttpGet httpGet = new HttpGet(url);
        	
            //--------pass session cookie with request-----------------
			if (cookie.length()>1) {
            	// The cookie is sent only when it is longer than one character.
            	httpGet.setHeader("Cookie", cookie);
            }
            HttpResponse response = httpclient.execute(httpGet);
            
            // A cookie is captured only while none is stored, so later Set-Cookie headers are
            // ignored.
            if (cookie.length()<1) {
            	// If no cookie, then extract the cookie session information from this request
            	// and create a cookie string.            	
            	Header [] headers = response.getHeaders("Set-Cookie");
            	// The cookie is taken only when there is exactly one Set-Cookie header. With none
            	// or several, the cookie stays empty and the next request tries again.
            	if (headers.length==1) {
            		Header sessionCookie = headers[0];
            		// The whole header value is stored, attributes included, and sent back as is.
            		cookie = sessionCookie.getValue();
            	}
            }
            int statusCode = response.getStatusLine().getStatusCode();
            response.getStatusLine().getReasonPhrase();
            
            InputStream in = null;
                
            // Any status other than 200 returns null instead of throwing, so callers must check
            // for null.
            if (statusCode == HttpStatus.SC_OK) {
				HttpEntity entity = response.getEntity();
                // The body is read fully into memory, passed through StringUtil, then wrapped as a
                // stream again.
                String responseString = EntityUtils.toString(entity);
				responseString = StringUtil.removeSpecialCharsFromString(responseString);
				in = StringUtil.convertStringtoInputStream(responseString);
            }
            
           return in;
            
        } catch(Exception e){
        	// Every failure becomes a NetworkException with no cause attached. This includes a URL
        	// that HttpGet rejects as an illegal URI.
        	throw new NetworkException();
        }
	}
}
