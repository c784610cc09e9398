/*
 * Holds a quoted (replied-to) message plus its author's display name, source and id, and converts
 * them to and from a JSON string. decode reads an outer object whose "quoteContent" value is
 * itself a JSON string, parses that string, removes its own nested quote, picks a text or image
 * message by "quoteShowType" and lets that message decode itself. encode writes the same layout
 * back, hiding a quoted text message's own quote so that only one level is stored.
 */
package com.common.gmacs.msg.data;

import com.common.gmacs.msg.IMMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class ImQuoteContent {

    public IMMessage quotedContent;
    public String quotedUserShowName;
    public int quotedUserSource;
    public String quotedShowType;   //如text\image
    public String quotedUserId;

    public void decode(String content) {
        try {
            // Parse failures in the outer or inner JSON are caught below, so the fields set before
            // the failure stay and the rest keep their old values.
            JSONObject outer = new JSONObject(content);
            String quoteContent = outer.optString("quoteContent");
            if (null != quoteContent && !quoteContent.isEmpty()) {
                JSONObject decodeQuoteContent = new JSONObject(quoteContent);
                this.quotedShowType = outer.optString("quoteShowType");
                if (null != decodeQuoteContent.optString("quoteContent")) {
                    // In org.json, putting a null value removes the key, so the inner message is
                    // decoded without any quote of its own.
                    decodeQuoteContent.put("quoteContent", null);
                }
                // An already-set quotedContent is reused and decoded into; otherwise only "text"
                // and "image" create a message, and any other type returns early, so the author
                // fields below are not read.
                if (null == quotedContent) {
                    if ("text".equals(quotedShowType)) {
                        quotedContent = new IMTextMsg();
                    } else if ("image".equals(quotedShowType)) {
                        quotedContent = new IMImageMsg();
                    } else {
                        return;
                    }
                }
                quotedContent.decodeExtra(decodeQuoteContent);
                quotedContent.decode(decodeQuoteContent);
                // An image message whose decoded message field is still null gets an empty local
                // URL.
                if (quotedContent instanceof IMImageMsg && quotedContent.message == null) {
                    ((IMImageMsg) quotedContent).setLocalUrl("");
                }
            }
            // The author fields are read even when "quoteContent" is missing or empty; missing
            // keys give "" or 0.
            this.quotedUserShowName = outer.optString("quoteUserShowName");
            this.quotedUserSource = outer.optInt("quoteUserSource");
            this.quotedUserId = outer.optString("quoteUserId");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * quotedContent must be set before calling, since every branch calls encode on it.
     */
    public String encode() {
        JSONObject jsonQuoteContent = new JSONObject();
        JSONObject container = new JSONObject();
        if (quotedContent instanceof IMTextMsg) {
            //编码时暂时去掉被引用文本消息自身的引用，避免多层嵌套
            ImQuoteContent content = ((IMTextMsg) quotedContent).imQuoteContent;
            ((IMTextMsg) quotedContent).imQuoteContent = null;
            quotedContent.encode(container);
            ((IMTextMsg) quotedContent).imQuoteContent = content;
        } else {
            quotedContent.encode(container);
        }
        try {
            // The message is stored as a string rather than a nested object, matching decode,
            // which parses this string a second time.
            jsonQuoteContent.put("quoteContent", container.toString());
            jsonQuoteContent.put("quoteUserShowName", quotedUserShowName);
            jsonQuoteContent.put("quoteUserSource", quotedUserSource);
            jsonQuoteContent.put("quoteUserId", quotedUserId);
            jsonQuoteContent.put("quoteShowType", quotedShowType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonQuoteContent.toString();
    }
}
