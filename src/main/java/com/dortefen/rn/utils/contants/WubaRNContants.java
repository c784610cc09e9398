/*
 * Interface holding shared string constants: a button-selection event name, a protocol key, view
 * pause, resume and fragment-visible event names, page-finish and voice-record event names, and an
 * unknown marker.
 */
package com.dortefen.rn.utils.contants;

public interface WubaRNContants {

    String RCT_DID_BUTTON_SELECTED_EVENT = "RCTDidButtonSelectedEvent";

    String KEY_PROTOCOL = "content";

    String EVENT_RN_WILL_PAUSE = "view_will_pause";
    String EVENT_RN_PAUSED = "view_pause";
    String EVENT_RN_WILL_RESUME = "view_will_resume";
    String EVENT_RN_RESUMED = "view_resume";
    String EVENT_FRAGMENT_VISIBLE = "fragment_visible";
    String BEI_DOU_UNKNOWN = "unknown";
    String EVENT_PREPARE_FINISH_PAGE = "prepare_finish_page";
    String EVENT_SPEECH_RECOGNITION = "voice_record_event";

}
