/*
 * Posts a request message to a room service URL and turns the JSON reply into SignalingParameters
 * for a RoomParametersFetcherEvents listener. The two fetch methods send the same asynchronous
 * POST and differ only in how the reply is parsed. parseRoomResponse adds TURN servers through a
 * blocking request to the URL in ice_server_app_url. parseCoturnRoomResponse takes them from a
 * "coturn" object carried inside the reply. Both read a nonce and a nested JSON string "params"
 * that holds the room id, client id, WebSocket URL, initiator flag, queued messages and pc_config,
 * and report through onRoomParametersReady or onError, using -1 for local HTTP and parsing
 * failures.
 */
package com.dortefen.wrtc;

import com.dortefen.wrtc.RtcClient.SignalingParameters;
import com.dortefen.wrtc.util.AsyncHttpURLConnection;
import com.dortefen.wrtc.util.AsyncHttpURLConnection.AsyncHttpEvents;
import com.dortefen.wrtc.util.WrtcConfig;
import com.dortefen.wrtc.util.WrtcLog;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedList;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.wrtc.IceCandidate;
import org.wrtc.PeerConnection.IceServer;
import org.wrtc.SessionDescription;

/*
 * 功能描述：负责向房间服务发起请求，获取房间相关信息
*/
public class RoomParametersFetcher {

	private final String url;
	private final String message;
	private final RoomParametersFetcherEvents events;
	/**
	 * Reassigned on every fetch call, so only the most recent request stays referenced.
	 */
	private AsyncHttpURLConnection httpConnection;

	/**
	 * The "\\A" delimiter matches only the start of input, so next() returns the whole stream as
	 * one token; an empty stream yields "".
	 */
	private static String readStream(InputStream is) {
		Scanner s = new Scanner(is).useDelimiter("\\A");
		return s.hasNext() ? s.next() : "";
	}

	/**
	 * Both callbacks are invoked from inside the AsyncHttpEvents callbacks, on whatever thread
	 * AsyncHttpURLConnection delivers its result.
	 */
	public static interface RoomParametersFetcherEvents {
		void onRoomParametersReady(SignalingParameters params);

		void onError(int errorCode, String description);
	}

	public RoomParametersFetcher(String url, String message,
			final RoomParametersFetcherEvents events) {
		this.url = url;
		this.message = message;
		this.events = events;
	}

	/**
	 * Returns as soon as the request is sent; the outcome arrives later through parseRoomResponse,
	 * which may block that callback thread on a second request for TURN servers.
	 */
	public void fetchRoomParameters() {
		this.httpConnection = new AsyncHttpURLConnection("POST", this.url,
				this.message, new AsyncHttpEvents() {
					public void onHttpError(String errorMessage) {
						RoomParametersFetcher.this.events.onError(-1,
								errorMessage);
					}

					public void onHttpComplete(String response) {
						RoomParametersFetcher.this
								.parseRoomResponse(response);
					}
				});
		this.httpConnection.send();
	}
	
	/*以下为使用Coturn转发的解析方法*/
	public void fetchRoomParametersWithCoturn() {
		// Same request as fetchRoomParameters; only the response parser differs.
		this.httpConnection = new AsyncHttpURLConnection("POST", this.url,
				this.message, new AsyncHttpEvents() {
					public void onHttpError(String errorMessage) {
						RoomParametersFetcher.this.events.onError(-1,
								errorMessage);
					}

					public void onHttpComplete(String response) {
						RoomParametersFetcher.this.parseCoturnRoomResponse(response);
					}
				});
		this.httpConnection.send();
	}
	
	/**
	 * Expects a reply like {"errcode":0,"nonce":..,"params":"..","coturn":".."}, where params and
	 * coturn are JSON encoded as strings and so are parsed a second time.
	 */
	private void parseCoturnRoomResponse(String response){
		try {
			String nonce = null;
			String params = null;
			JSONObject turnJson = null;
			JSONObject json = new JSONObject(response);
			int errorCode = json.getInt("errcode");
			// A nonzero errcode passes the server's own code to onError; if errmsg is missing,
			// getString throws and the catch reports -1 instead.
			if (errorCode != 0) {
				this.events.onError(errorCode, "Room response error: "
						+ json.getString("errmsg"));
				return;
			}
			
			nonce = json.getString("nonce");
			params = json.getString("params");
			// The coturn entry is optional; without it turnJson stays null and no extra TURN
			// servers are added.
			if (json.has("coturn")) {
				turnJson = new JSONObject(json.getString("coturn"));
			}
			
			//处理 params
			json = new JSONObject(params);
			String roomId = json.getString("room_id");
			String clientId = json.getString("client_id");
			String wssUrl = json.getString("wss_url");
			boolean initiator = json.getBoolean("is_initiator");
			LinkedList<IceCandidate> iceCandidates = null;
			SessionDescription offerSdp = null;
			// Only a joining peer receives queued messages; for the initiator both iceCandidates
			// and offerSdp stay null in the resulting SignalingParameters.
			if(!initiator){
				iceCandidates = new LinkedList<IceCandidate>();
				String messagesString = json.getString("messages");
				JSONArray messages = new JSONArray(messagesString);
				// Each array element is itself a JSON string. A later offer replaces an earlier
				// one, and unknown types are logged and skipped.
				for (int i = 0; i < messages.length(); ++i) {
					String messageString = messages.getString(i);
					JSONObject message = new JSONObject(messageString);
					String messageType = message.getString("type");
					if (messageType.equals("offer")) {
						offerSdp = new SessionDescription(
								SessionDescription.Type.fromCanonicalForm(messageType),
								message.getString("sdp"));
					} else if (messageType.equals("candidate")) {
						IceCandidate candidate = new IceCandidate(
								message.getString("id"),
								message.getInt("label"),
								message.getString("candidate"));
						iceCandidates.add(candidate);
					} else {
						WrtcLog.debug("RoomParametersFetcher", "roomHttpResponseParse() , Unknown message , messageString = ["+ messageString + "]");
					}
				}
			
			}
			
			LinkedList<IceServer> iceServers = parseIceServers(json.getString("pc_config"));
            boolean isTurnPresent = false;
            for (IceServer server : iceServers) {
            	// The prefix check needs the colon, so "turns:host" does not count as TURN and
            	// coturn servers would still be added.
            	if (server.uri.startsWith("turn:")) {
            		isTurnPresent = true;
            		break;
            	}
            }
            
            //加入coturn
            if (!isTurnPresent && turnJson != null) {
        		// Once coturn is present, "uris" is required, and a missing one throws into the
        		// JSONException catch. The single username and credential, defaulting to "", are
        		// shared by every uri.
        		JSONArray turnUris = turnJson.getJSONArray("uris");
        		String turnUsername = turnJson.has("username") ? turnJson.getString("username") : "";
        		String turnCredential = turnJson.has("credential") ? turnJson.getString("credential") : "";
        		for (int i = 0; i < turnUris.length(); i++) {
        			String turnUri = turnUris.getString(i);
        			iceServers.add(new IceServer(turnUri, turnUsername, turnCredential));
        		}
            }
            
            SignalingParameters params2 = new SignalingParameters(
            		iceServers, initiator,
                    clientId, nonce, wssUrl, roomId, offerSdp, iceCandidates);
            
			this.events.onRoomParametersReady(params2);
		}catch (JSONException e) {
			this.events.onError(-1, "Room JSON parsing error: " + e.toString());
		} catch (Exception e) {
			// Catches runtime failures as well, such as an unknown SDP type from
			// fromCanonicalForm, so they reach onError rather than the HTTP callback thread.
			this.events.onError(-1, "Room error: " + e.toString());
		}
	}

	/**
	 * Same layout as the coturn reply, but any TURN servers come from a synchronous request made
	 * from this callback.
	 */
	private void parseRoomResponse(String response) {
		try {
			String nonce = null;
			String params = null;
			JSONObject json = new JSONObject(response);
			int errorCode = json.getInt("errcode");
			if (errorCode != 0) {
				this.events.onError(errorCode, "Room response error: "
						+ json.getString("errmsg"));
				return;
			}

			nonce = json.getString("nonce");
			params = json.getString("params");
			json = new JSONObject(params);
			String roomId = json.getString("room_id");
			String clientId = json.getString("client_id");
			String wssUrl = json.getString("wss_url");
			boolean initiator = json.getBoolean("is_initiator");
			LinkedList<IceCandidate> iceCandidates = null;
			SessionDescription offerSdp = null;
			if(!initiator){
				iceCandidates = new LinkedList<IceCandidate>();
				String messagesString = json.getString("messages");
				JSONArray messages = new JSONArray(messagesString);
				for (int i = 0; i < messages.length(); ++i) {
					String messageString = messages.getString(i);
					JSONObject message = new JSONObject(messageString);
					String messageType = message.getString("type");
					if (messageType.equals("offer")) {
						offerSdp = new SessionDescription(
								SessionDescription.Type.fromCanonicalForm(messageType),
								message.getString("sdp"));
					} else if (messageType.equals("candidate")) {
						IceCandidate candidate = new IceCandidate(
								message.getString("id"),
								message.getInt("label"),
								message.getString("candidate"));
						iceCandidates.add(candidate);
					} else {
						WrtcLog.debug("RoomParametersFetcher", "roomHttpResponseParse() , Unknown message , messageString = ["+ messageString + "]");
					}
				}
			
			}
			
			LinkedList<IceServer> iceServers = parseIceServers(json.getString("pc_config"));
			boolean isTurnPresent = false;
			for (IceServer server : iceServers) {
				if (server.uri.startsWith("turn:")) {
					isTurnPresent = true;
					break;
				}
			}
			// The extra request happens only when pc_config lists no "turn:" server, and its
			// failures land in the IOException or JSONException catch.
			if (!isTurnPresent) {
				LinkedList<IceServer> turnServers = requestTurnServers(json
						.getString("ice_server_app_url"));
				for (IceServer turnServer : turnServers) {
					iceServers.add(turnServer);
				}
			}
			SignalingParameters params2 = new SignalingParameters(
					iceServers, initiator,
					clientId, nonce, wssUrl, roomId, offerSdp, iceCandidates);
			this.events.onRoomParametersReady(params2);
		} catch (JSONException e) {
			this.events.onError(-1, "Room JSON parsing error: " + e.toString());
		} catch (IOException e) {
			this.events.onError(-1, "Room IO error: " + e.toString());
		}
	}

	/**
	 * Blocks the calling thread for up to 5000 ms to connect and 5000 ms to read, and returns one
	 * IceServer per entry in the reply's "uris" array.
	 */
	private LinkedList<IceServer> requestTurnServers(String url)
			throws IOException, JSONException {
		WrtcLog.debug("RoomParametersFetcher", "requestTurnServers() , url = ["+ url + "]");
		LinkedList<IceServer> turnServers = new LinkedList<IceServer>();
		HttpURLConnection connection = (HttpURLConnection) new URL(url)
				.openConnection();
		connection.setDoOutput(true);
		connection.setRequestProperty("REFERER", WrtcConfig.getServerUrl());
		connection.setConnectTimeout(5000);
		connection.setReadTimeout(5000);
		int responseCode = connection.getResponseCode();
		WrtcLog.debug("RoomParametersFetcher", "requestTurnServers() , responseCode = ["+ responseCode + "]");
		String response;
		try {
			if (responseCode != 200) {
				// Any status other than 200 ends the fetch with an IOException that names the URL.
				throw new IOException("Non-200 response when requesting TURN server from " + url + " : " + connection.getHeaderField(null));
			}
			InputStream responseStream = connection.getInputStream();
			try {
				response = readStream(responseStream);
			} finally {
				responseStream.close();
			}
		} finally {
			connection.disconnect();
		}
		JSONObject responseJSON = new JSONObject(response);
		JSONArray turnUris = responseJSON.getJSONArray("uris");

		String username = responseJSON.has("username") ? responseJSON
				.getString("username") : "";
		String credential = responseJSON.has("credential") ? responseJSON
				.getString("credential") : "";
		for (int i = 0; i < turnUris.length(); i++) {
			String uri = turnUris.getString(i);
			turnServers.add(new IceServer(uri, username, credential));
		}
		return turnServers;
	}

	/**
	 * Parses pc_config of the form {"iceServers":[{"urls":"..","credential":".."}]}. Each "urls"
	 * value is read as a single string, and the username is always passed as "".
	 */
	private LinkedList<IceServer> parseIceServers(String pcData)
			throws JSONException {
		LinkedList<IceServer> result = new LinkedList<IceServer>();
		JSONArray iceServers = new JSONObject(pcData).getJSONArray("iceServers");
		for (int i = 0; i < iceServers.length(); ++i) {
			JSONObject server = iceServers.getJSONObject(i);
			String url = server.getString("urls");
			String credential = server.has("credential") ? server.getString("credential") : "";
			IceServer turnServer = new IceServer(url, "", credential);
			result.add(turnServer);
		}
		return result;
	}
}
