/*
 * Decodes a server reply that states which extra verification step a login needs. decode reads the
 * action code, and handleAction then reads the fields for that action: challenge id, fingerprint
 * and url for a challenge, or the code type plus, for voice codes only, scid and sctoken. A ticket
 * is parsed into cookies and its raw text is also passed to AccountPrefs, and a token is stored
 * when present. Callers inspect the result through the getters and the isSmsCodeType,
 * isVoiceCodeType and isChallengeRequired checks.
 */
package com.dortefen.loginsdk.model;

import java.util.ArrayList;

import org.json.JSONObject;

import com.dortefen.loginsdk.utils.prefs.AccountPrefs;

public class VerifyActionBean implements JsonObjectCodable {

    /**
     * These are the codes read from the action key. Only ACTION_CHALLENGE and ACTION_VERIFY_CODE
     * cause handleAction to read extra fields.
     */
    public static final int ACTION_UNKNOWN = -1;
    public static final int ACTION_NONE = 0;
    public static final int ACTION_RESERVED_1 = 1;
    public static final int ACTION_CHALLENGE = 2;
    public static final int ACTION_VERIFY_CODE = 3;
    public static final int ACTION_RESERVED_4 = 4;

    /**
     * These values are compared against challengeId. Only CHALLENGE_STEP_3 is tested here, by
     * isChallengeRequired.
     */
    public static final int CHALLENGE_UNKNOWN = -1;
    public static final int CHALLENGE_STEP_0 = 0;
    public static final int CHALLENGE_STEP_1 = 1;
    public static final int CHALLENGE_STEP_2 = 2;
    public static final int CHALLENGE_STEP_3 = 3;

    /**
     * These are the values of verifycodetype. A value of -1 means the key never appeared, so
     * neither the SMS check nor the voice check passes.
     */
    public static final int VERIFY_CODE_UNKNOWN = -1;
    public static final int VERIFY_CODE_SMS = 0;
    public static final int VERIFY_CODE_VOICE = 1;

    /**
     * -1 equals ACTION_UNKNOWN and is kept until decode sees an action key.
     */
    private int action = -1;

    private int challengeId = -1;
    private String fingerprint;
    private String url;
    private ArrayList<CookieBean> tickets;

    private int verifyCodeType = -1;
    private String scid;
    private String sctoken;

    private String token;


    /**
     * Only action is set on every decode. The other fields change only when their keys appear, so
     * reusing one instance for a second reply can keep values from the first.
     */
    @Override
    public void decode(JSONObject jsonObject) {
        if (jsonObject != null) {
            if (jsonObject.has("action")) {
                action = jsonObject.optInt("action");
                handleAction(action, jsonObject);
            } else {
                action = ACTION_UNKNOWN;
            }

            if (jsonObject.has("ticket")) {
                tickets = CookieListParser.parse(jsonObject.optJSONArray("ticket"));
                // optString turns the ticket value into text, so an array is passed on in its
                // serialized form while the parsed cookies stay in tickets.
                AccountPrefs.setTicket(jsonObject.optString("ticket"));
            }

            if (jsonObject.has("token")) {
                token = jsonObject.optString("token");
            }
        }
    }

    @Override
    public void encode(JSONObject jsonObject) {
        // do nothing
    }

    /**
     * For example, {"action":3,"verifycodetype":1,"scid":"x"} sets verifyCodeType to 1, so
     * isVoiceCodeType is true and scid and sctoken are read. With verifycodetype 0, those two
     * fields are left as they were.
     */
    private void handleAction(int action, JSONObject jsonObject) {
        switch (action) {
            case ACTION_CHALLENGE: {
                if (jsonObject.has("challengeid")) {
                    challengeId = jsonObject.optInt("challengeid");
                    onChallenge(challengeId, jsonObject);
                }
                if (jsonObject.has("fingerprint")) {
                    fingerprint = jsonObject.optString("fingerprint");
                }
                if (jsonObject.has("url")) {
                    url = jsonObject.optString("url");
                }
            }
            break;
            case ACTION_VERIFY_CODE: {
                if (jsonObject.has("verifycodetype")) {
                    verifyCodeType = jsonObject.optInt("verifycodetype", -1);
                }
                // optString yields "" for a missing key, so a voice reply without sctoken stores
                // "" rather than null.
                if (isVoiceCodeType()) {
                    scid = jsonObject.optString("scid");
                    sctoken = jsonObject.optString("sctoken");
                }
            }
            break;
            default:
                break;
        }
    }

    private void onChallenge(int challengeId, JSONObject jsonObject) {
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public int getChallengeId() {
        return challengeId;
    }

    public void setChallengeId(int challengeId) {
        this.challengeId = challengeId;
    }

    public int getVerifyCodeType() {
        return verifyCodeType;
    }

    public boolean isSmsCodeType() {
        return verifyCodeType == VERIFY_CODE_SMS;
    }

    public boolean isVoiceCodeType() {
        return verifyCodeType == VERIFY_CODE_VOICE;
    }

    public void setVerifyCodeType(int verifyCodeType) {
        this.verifyCodeType = verifyCodeType;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getFingerprint() {
        return fingerprint;
    }

    public void setFingerprint(String fingerprint) {
        this.fingerprint = fingerprint;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public ArrayList<CookieBean> getTickets() {
        return tickets;
    }

    public void setTickets(ArrayList<CookieBean> tickets) {
        this.tickets = tickets;
    }

    public String getScid() {
        return scid;
    }

    public String getSctoken() {
        return sctoken;
    }

    /**
     * Returns true only for action 2 together with challengeId 3. A challenge reply that lacks
     * challengeid leaves challengeId at -1, so this returns false for it.
     */
    public boolean isChallengeRequired() {
        return action == ACTION_CHALLENGE && challengeId == CHALLENGE_STEP_3;
    }
}
