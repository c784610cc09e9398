/*
 * Forwards recent-conversation operations (acknowledging, activating, deleting, fetching,
 * searching, drafts, mute and top flags) from a lazily created singleton to back-end
 * implementations reached through InternalProxy, and turns back-end Talk beans into parse-layer
 * talks with buildTalks. Most requests first call checkLoggedIn. When it fails, methods with a
 * callback answer at once with ERROR_CONNECTION_INVALID, and methods without one only log. Fetch
 * results and pushed changes both refresh a local list of muted talk ids, which the isSilent
 * overloads read and clearSilentTalks empties. registerTalkChangeCallback binds the client through
 * initProxy and hooks the push callback that passes changes on to registered listeners.
 */
package com.common.gmacs.core;

import android.text.TextUtils;

import com.common.gmacs.parse.contact.UserInfo;
import com.common.gmacs.parse.pair.TalkOtherPair;
import com.common.gmacs.utils.GLog;
import com.common.gmacs.utils.ListUtils;
import com.dortefen.wchat.api.Define;
import com.dortefen.wchat.api.bean.Talk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 会话管理器。该类提供用户最近使用到的会话的详细信息。例如最近会话列表、新消息数量、会话信息、消息对话信息等
 *
 */

public class RecentTalkManager extends InternalProxy implements IRecentTalkManager {

	/**
	 * Volatile so that the double-checked locking in getInstance shows other threads a fully built
	 * instance.
	 */
	private static volatile RecentTalkManager instance = null;
	private final static String TAG = "RecentTalkManager";		// 日志Tag
	/**
	 * Listeners told about pushed talk changes. The list is guarded by its own monitor, and
	 * notification runs while that monitor is held.
	 */
	private final List<TalkChangeListener> talkChangeListeners = new ArrayList<>();
	/**
	 * Muted talk ids, kept free of duplicates by markSilent. Every access synchronizes on this
	 * list.
	 */
	private final List<String> silentTalkIds = new ArrayList<>();	// 免打扰会话的talkId

	/**
	 * Package-private, so code outside the package reaches the manager only through getInstance.
	 */
	RecentTalkManager() {
	}

	/**
	 * The unsynchronized check skips the lock once the instance exists, and the inner check stops
	 * two racing threads from each creating one.
	 */
	public static RecentTalkManager getInstance() {
		if (instance == null) {
			synchronized (RecentTalkManager.class) {
				if (instance == null)
					instance = new RecentTalkManager();
			}
		}
		return instance;
	}

	/**
	 * Wraps one talk in a single-element list with a null third field and hands it to
	 * ackTalksShowAsync, which does the login check.
	 */
	@Override
	public void ackTalkShow(String sTalkId, int nSource) {
		//创建一个列表 容量为1
		List<TalkOtherPair> talks = new ArrayList<>(1);
		talks.add(new TalkOtherPair(sTalkId, nSource, null));

		ackTalksShowAsync(talks);
	}

	@Override
	public void ackTalksShowAsync(List<TalkOtherPair> talkOtherPairs) {
		if (checkLoggedIn()) {
			// ListUtils.getDoubleStringList flattens the pair list for the message back end. No
			// result reaches the caller, and a logged-out request is dropped with a debug log.
			getMessageImp().ackTalksShow(ListUtils.getDoubleStringList(talkOtherPairs));
		} else {
			GLog.d(TAG, "ackTalksShowAsync: " + Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorCode()
					+ Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorMessage());
		}
	}

	/**
	 * Uses the other party's id and source as the owner id and source as well, since
	 * innerActiveTalk takes them separately.
	 */
	@Override
	public void activeTalk(String otherId, int otherSource) {
		innerActiveTalk(otherId, otherSource, otherId, otherSource);
	}

	/**
	 * Reports the back end's result through callBack, or reports ERROR_CONNECTION_INVALID at once
	 * when not logged in. A null callBack is accepted on both paths.
	 */
	public void clearAllUnreadMsgsCountAsync(final ClientManager.CallBack callBack) {
		if (checkLoggedIn()) {
			getMessageImp().clearUnreadMsgCount(new Define.ClearUnreadMsgCountCallback() {

				@Override
				public void clearUnreadMsgCountCallback(Define.ErrorInfo errorInfo) {
					if (callBack != null) {
						callBack.done(errorInfo.getErrorCode(), errorInfo.getErrorMessage());
					}
				}
			});
		} else {
			if (callBack != null) {
				callBack.done(Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorCode(), Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorMessage());
			}
		}

	}

	/**
	 * Like activeTalk, reuses the other id and source as the owner id and source.
	 */
	@Override
	public void deactiveTalk(String otherId, int otherSource) {
		innerDeactiveTalk(otherId, otherSource, otherId, otherSource);
	}

	/**
	 * Single-talk form of deleteTalksAsync, which does the login check and reports the result.
	 */
	@Override
	public void deleteTalkByIdAsync(String sTalkId, int nSource, ClientManager.CallBack callBack) {
		//删除一个会话 就是单个删除
		List<TalkOtherPair> talks = new ArrayList<>(1);
		talks.add(new TalkOtherPair(sTalkId, nSource, null));
		deleteTalksAsync( talks, callBack);
	}

	/**
	 * Callback handling matches clearAllUnreadMsgsCountAsync, but the request goes to the
	 * recent-talk back end.
	 */
	@Override
	public void deleteTalkByMsgTypeAsync(int[] nMsgTypes, final ClientManager.CallBack callBack) {
		if (checkLoggedIn()) {
			getRecentTalkImp().deleteTalkByMsgType(nMsgTypes, new Define.DeleteTalkByMsgTypeCb() {
				@Override
				public void deleteTalkByMsgTypeCb(Define.ErrorInfo info) {
					if (callBack != null) {
						callBack.done(info.getErrorCode(), info.getErrorMessage());
					}
				}
			});
		} else {
			if (callBack != null) {
				callBack.done(Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorCode(), Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorMessage());
			}
		}
	}

	/**
	 * The pair list is flattened the same way as in ackTalksShowAsync.
	 */
	@Override
	public void deleteTalksAsync(List<TalkOtherPair> talkPairs, final ClientManager.CallBack callBack) {
		if (checkLoggedIn()) {
			getRecentTalkImp().deleteTalks(ListUtils.getDoubleStringList(talkPairs), new Define.ErrorOnlyCb() {
				@Override
				public void done(Define.ErrorInfo info) {
					if (callBack != null) {
						callBack.done(info.getErrorCode(), info.getErrorMessage());
					}
				}
			});
		} else {
			if (callBack != null) {
				callBack.done(Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorCode(), Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorMessage());
			}
		}
	}

	/**
	 * Package-private, so only callers in this package can reset the muted-id list.
	 */
	void clearSilentTalks() {
		synchronized (silentTalkIds) {
			silentTalkIds.clear();
		}
	}

	/**
	 * The other id and source also serve as owner id and source in innerGetTalkById.
	 */
	@Override
	public void getTalkByIdAsync(String sTalkId, int nSource, GetTalkByIdCb getTalkByIdCb) {
		innerGetTalkById(sTalkId, nSource, sTalkId, nSource, getTalkByIdCb);
	}

	/**
	 * Follows the same steps as getTalkByMsgTypeAsync (conversion, mute refresh, unread filtering)
	 * but also passes nLimit and reports no analytics event.
	 */
	@Override
	public void getTalkByMsgTypeAndCountAsync(int[] nMsgTypes, int nOffset, int nLimit, final GetTalkByMsgTypeCb callBack) {
		if (checkLoggedIn()) {
			getRecentTalkImp().getTalkByMsgTypeAndCount(nMsgTypes, 0, nLimit, nOffset, new Define.GetTalkByMsgTypeCb() {
				@Override
				public void getTalkByMsgTypeCb(Define.ErrorInfo info, List<Talk> talks, int unReadCount) {
                    GLog.i(TAG, "GetTalkByMsgTypeCb."
                            + "errorCode" + "=" + info.getErrorCode() + ","
                            + "GetTalkByMsgTypeCb.errorMessage" + "=" + info.getErrorMessage() + ","
                            + "GetTalkByMsgTypeCb.size" + "=" + (talks == null ? null : talks.size()) + ","
                            + "GetTalkByMsgTypeCb.unreadCount" + "=" + unReadCount
                    );

					List<com.common.gmacs.parse.talk.Talk> iTalks = com.common.gmacs.parse.talk.Talk.buildTalks(client, talks);
					// Mute state is refreshed before the callback, so isSilent already reflects
					// these talks when the caller handles them.
					refreshSilentState(iTalks);
					if (callBack != null) {
						// Muted talks' unread messages are removed from the total handed back; see
						// getUnreadCountExcludingSilent.
						callBack.done(info.getErrorCode(), info.getErrorMessage(), iTalks, getUnreadCountExcludingSilent(unReadCount, iTalks));
					}
				}
			});
			return;
		} else {
			if (callBack != null) {
				// When logged out, talks are null and the unread count is -1, which the caller can
				// tell apart from the non-negative count of the success path.
				callBack.done(Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorCode(), Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorMessage(), null, -1);
			}
		}
	}

	@Override
	public void getTalkByMsgTypeAsync(int[] nMsgTypes, int nOffset, final GetTalkByMsgTypeCb callBack) {
		if (checkLoggedIn()) {
            // Taken before the request so the reported duration covers the back-end round trip.
            final long requestTime = System.currentTimeMillis();

			getRecentTalkImp().getTalkByMsgType(nMsgTypes, 0, nOffset, new Define.GetTalkByMsgTypeCb() {
                @Override
                public void getTalkByMsgTypeCb(Define.ErrorInfo errorInfo, List<Talk> talks, int unReadCount) {
                    // Taken on entry to the callback, before conversion, so local work is left out
                    // of the duration. A request at 1000 ms and receipt at 1250 ms reports "250".
                    long receiveTime = System.currentTimeMillis();
                    GLog.i(TAG, "GetTalkByMsgTypeCb."
                            + "errorCode" + "=" + errorInfo.getErrorCode() + ","
                            + "GetTalkByMsgTypeCb.errorMessage" + "=" + errorInfo.getErrorMessage() + ","
                            + "GetTalkByMsgTypeCb.size" + "=" + (talks == null ? null : talks.size()) + ","
                            + "GetTalkByMsgTypeCb.unreadCount" + "=" + unReadCount
                    );

                    List<com.common.gmacs.parse.talk.Talk> iTalks = com.common.gmacs.parse.talk.Talk.buildTalks(client, talks);
                    refreshSilentState(iTalks);
                    if (callBack != null) {
                        callBack.done(errorInfo.getErrorCode(), errorInfo.getErrorMessage(), iTalks, getUnreadCountExcludingSilent(unReadCount, iTalks));
                    }
                    // Runs after the caller's callback, so the caller is answered before the
                    // analytics event is built.
                    reportConversationEvent(errorInfo.getErrorCode(), iTalks, requestTime, receiveTime);
                }
            });
		} else {
			//为空不执行
			if (callBack != null) {
				callBack.done(Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorCode(), Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorMessage(), null, -1);
			}
		}
	}

	/**
	 * Reads only the local muted-id list, which holds whatever refreshSilentState or
	 * applySilentState last recorded.
	 */
	@Override
	public boolean isSilent(String sTalkId) {
		synchronized (silentTalkIds) {
			return silentTalkIds.contains(sTalkId);
		}
	}

	@Override
	public void registerTalkListChangeListener(TalkChangeListener callback) {
		synchronized (talkChangeListeners) {
			// contains uses equals, so registering the same listener twice keeps one entry and
			// that listener is called once per change.
			if (!talkChangeListeners.contains(callback)) {
				talkChangeListeners.add(callback);
			}
		}
	}

    /**
     * No login check is done before this request.
     */
    public void searchTalks(final String keyWord, final GetTalksBySearchCb callback) {
        getRecentTalkImp().searchTalks(keyWord,  new Define.SearchTalksCb() {
            @Override
            public void getSearchTalks(Define.ErrorInfo errorInfo, List<Talk> talks) {
                // A null callback or null error info drops the result without converting it.
                if (callback == null || errorInfo == null)
                    return;
                List<com.common.gmacs.parse.talk.Talk> iTalks = com.common.gmacs.parse.talk.Talk.buildTalks(client, talks);
                callback.done(errorInfo.errorCode, errorInfo.errorMessage, iTalks);
                GLog.d(TAG, "searchTalks keyWord = " + keyWord + ", recentTalks size = " + iTalks.size());
            }
        });
    }

    /**
     * The other id and source also serve as owner id and source. innerSetDraft does the
     * validation.
     */
    @Override
	public void setDraftAsync(String sTalkId, int nSource, int nDraftType, String sDraftText, String sDraftExtra, final ClientManager.CallBack callBack) {
		this.innerSetDraft(sTalkId, nSource, sTalkId, nSource, nDraftType, sDraftText, sDraftExtra, callBack);
	}

	/**
	 * This method does not itself update the local muted-id list; only the back-end result reaches
	 * the caller.
	 */
	@Override
	public void setSilenceAsync(String otherId, int otherSource, boolean isSilence, final ClientManager.CallBack callBack) {
		if (checkLoggedIn()) {
			// Here login is checked before parameters, and bad input gets code -1 with a literal
			// message rather than an Error constant. innerSetDraft checks parameters first and
			// uses ERROR_INVALID_PARAM.
			if (otherSource < 0 || TextUtils.isEmpty(otherId)) {
				GLog.w(TAG, "请检验会话id、source合法性！！！");
				if (callBack != null) {
					callBack.done(-1, "请检验会话id、source合法性！！！");
				}
				return;
			}
			getContactsImp().setSilence(otherId, otherSource, isSilence, new Define.ErrorOnlyCb() {
				@Override
				public void done(Define.ErrorInfo errorInfo) {
					if (callBack != null) {
						callBack.done(errorInfo.getErrorCode(), errorInfo.getErrorMessage());
					}
				}
			});
			return;
		} else {
			if (callBack != null) {
				callBack.done(Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorCode(), Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorMessage());
				return;
			}
		}
	}

	/**
	 * Same check order and error reporting as setSilenceAsync, forwarding isTop to the contacts
	 * back end's setTop.
	 */
	@Override
	public void setTopAsync(String otherId, int otherSource, boolean isTop, final ClientManager.CallBack callBack) {
		if(checkLoggedIn()){
			if (otherSource < 0 || TextUtils.isEmpty(otherId)) {
				GLog.w(TAG, "请检验会话id、source合法性！！！");
				if (callBack != null) {
					callBack.done(-1, "请检验会话id、source合法性！！！");
				}
				return;
			}
			getContactsImp().setTop(otherId, otherSource, isTop, new Define.ErrorOnlyCb() {
				@Override
				public void done(Define.ErrorInfo errorInfo) {
					if(callBack != null){
						callBack.done(errorInfo.getErrorCode(), errorInfo.getErrorMessage());
					}
				}
			});
		} else {
			if(callBack != null){
				callBack.done(Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorCode(), Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorMessage());
			}
		}
	}

	/**
	 * Removing a listener that was never registered has no effect.
	 */
	@Override
	public void unRegisterTalkListChangeListener(TalkChangeListener callback) {
		synchronized (talkChangeListeners) {
			talkChangeListeners.remove(callback);
		}
	}

	/**
	 * initProxy always runs first. The push callback is registered only when both the client and
	 * its internal client exist.
	 */
	void registerTalkChangeCallback(WChatClient client) {
		initProxy(client);
		if (client != null && client.getInternalClient() != null) {
			client.getInternalClient().regTalkChangeCb(new Define.RegTalkChangeCb()  {

				@Override
				public void done(List<Talk> talks) {
					// Null or empty pushes are ignored, so listeners never receive an empty list.
					if (talks == null || talks.isEmpty()) {
						return;
					}

					List<com.common.gmacs.parse.talk.Talk> iTalks = com.common.gmacs.parse.talk.Talk.buildTalks(client, talks);
					refreshSilentState(iTalks);
					// Mute state is refreshed before listeners see the talks.
					notifyTalkListChanged(iTalks);
				}

			});
		}
	}

	/**
	 * Parameters are checked before login: an empty otherId or negative otherSource yields
	 * ERROR_INVALID_PARAM even when logged out. ownerId and ownerSource are not checked.
	 */
	void innerSetDraft(String otherId, int otherSource, String ownerId, int ownerSource, int nDraftType, String sDraftText, String sDraftExtra, final ClientManager.CallBack callBack) {
		if (!TextUtils.isEmpty(otherId) && otherSource >= 0) {
			if (checkLoggedIn()) {
				getRecentTalkImp().setDraft(otherId, otherSource, ownerId, ownerSource, nDraftType, sDraftText, sDraftExtra, new Define.ErrorOnlyCb() {
					@Override
					public void done(Define.ErrorInfo info) {
						if (callBack != null) {
							callBack.done(info.getErrorCode(), info.getErrorMessage());
						}
					}
				});
			} else {
				if (callBack != null) {
					callBack.done(Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorCode(), Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorMessage());
				}
			}
			return;
		}
		if (callBack != null) {
			callBack.done(Gmacs.Error.ERROR_INVALID_PARAM.getErrorCode(), Gmacs.Error.ERROR_INVALID_PARAM.getErrorMessage());
		}
	}

	/**
	 * Turns the pair into a talk id with client.getTalkIdByOtherShop and checks the muted list.
	 * The lookup runs while the list's lock is held.
	 */
	@Override
	public boolean isSilent(String otherId, int otherSource) {
		synchronized (silentTalkIds) {
			return silentTalkIds.contains(client.getTalkIdByOtherShop(new TalkOtherPair(otherId, otherSource, null)));
		}
	}

	/**
	 * Like innerActiveTalk, gives the caller no result, and a logged-out request is only logged.
	 */
	void innerDeactiveTalk(String otherId, int otherSource, String ownerId, int ownerSource) {
		if (checkLoggedIn()) {
			getRecentTalkImp().deactiveTalk(otherId, otherSource, ownerId, ownerSource);
		} else {
			GLog.d(TAG, "innerDeactiveTalk: " + Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorCode()
					+ Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorMessage());
		}
	}

	/**
	 * Records each talk's mute flag, taken from its other-user info, under its talk id.
	 */
	private void refreshSilentState(List<com.common.gmacs.parse.talk.Talk> talks) {
		for (com.common.gmacs.parse.talk.Talk talk : talks) {
			applySilentState(talk.mTalkOtherUserInfo, talk.getTalkId());
		}
	}

	private void unmarkSilent(String talkId) {
		synchronized (silentTalkIds) {
			silentTalkIds.remove(talkId);
		}
	}

	void innerActiveTalk(String otherId, int otherSource, String ownerId, int ownerSource) {
		if (checkLoggedIn()) {
			getRecentTalkImp().activeTalk(otherId, otherSource, ownerId, ownerSource);
		} else {
			GLog.d(TAG, "innerActiveTalk: " + Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorCode()
					+ Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorMessage());
		}
	}

	/**
	 * The callback null check comes first, so without a callback nothing is converted. A non-zero
	 * error code hands the callback null instead of a converted talk.
	 */
	void innerGetTalkById(String otherId, int otherSource, String ownerId, int ownerSource, final GetTalkByIdCb getTalkByIdCb) {
		if (checkLoggedIn()) {
			System.currentTimeMillis();
			getRecentTalkImp().getTalkById(otherId, otherSource, ownerId, ownerSource, new Define.GetTalkByIdCb() {

				@Override
				public void getTalkByIdCb(Define.ErrorInfo errorInfo, Talk talk) {
					System.currentTimeMillis();
					if (getTalkByIdCb != null) {
						com.common.gmacs.parse.talk.Talk iTalk = errorInfo.getErrorCode() == 0 ? com.common.gmacs.parse.talk.Talk.buildTalk(client, talk) : null;
						getTalkByIdCb.done(errorInfo.getErrorCode(), errorInfo.getErrorMessage(), iTalk);
					}
				}

			});
		} else {
			if (getTalkByIdCb != null) {
				getTalkByIdCb.done(Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorCode(), Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorMessage(), null);
			}
		}
	}

	/**
	 * Adds talkId to the muted list or removes it, according to userInfo.isSilent(). Being
	 * package-private, other classes in the package can update single entries.
	 */
	void applySilentState(UserInfo userInfo, String talkId) {
		// Missing user info or an empty id leaves any existing entry as it is rather than
		// unmarking it.
		if (userInfo == null || TextUtils.isEmpty(talkId)) {
			return;
		}
		if (userInfo.isSilent()) {
			markSilent(talkId);
		} else {
			unmarkSilent(talkId);
		}
	}

	/**
	 * Subtracts each muted talk's unread count from the back end's total and clamps the result at
	 * zero. A total of 10, with a muted talk holding 3 and an unmuted one holding 2, gives 7; a
	 * total of 2 with a muted talk holding 5 gives 0. Muting is read from each talk's user info,
	 * not from the muted-id list.
	 */
	private int getUnreadCountExcludingSilent(int unReadCount, List<com.common.gmacs.parse.talk.Talk> iTalks) {
		int filteredUnreadCount = unReadCount;
		if (iTalks != null) {
			for (com.common.gmacs.parse.talk.Talk talk : iTalks) {
				if (talk.mNoReadMsgCount > 0L && talk.mTalkOtherUserInfo != null && talk.mTalkOtherUserInfo.isSilent()) {
					filteredUnreadCount = (int) (filteredUnreadCount - talk.mNoReadMsgCount);
				}
			}
		}
		return filteredUnreadCount > 0 ? filteredUnreadCount : 0;
	}

	private void markSilent(String talkId) {
		synchronized (silentTalkIds) {
			if (!silentTalkIds.contains(talkId)) {
				silentTalkIds.add(talkId);
			}
		}
	}

	/**
	 * Drops notifications once logged out. Listeners run synchronously in registration order while
	 * the listener lock is held, so register and unregister calls from other threads wait until
	 * every listener has returned.
	 */
	private void notifyTalkListChanged(List<com.common.gmacs.parse.talk.Talk> talks) {
		synchronized (talkChangeListeners) {
			if (!client.getClientManager().isLoggedIn()) {
				return;
			}
			for (TalkChangeListener listener : talkChangeListeners) {
				listener.onTalkListChanged(talks);
			}
		}
	}

	/**
	 * Builds the conversation analytics event from the result code, the duration in milliseconds,
	 * the talk count, and a JSON object mapping each talk id to its talk type.
	 */
	private void reportConversationEvent(int resultCode, List<com.common.gmacs.parse.talk.Talk> talks, long requestTime, long receiveTime) {
		HashMap<String, String> trackProperties = new HashMap<>();
		trackProperties.put("code", String.valueOf(resultCode));
		trackProperties.put("duration", String.valueOf(receiveTime - requestTime));
		trackProperties.put("talk_count", String.valueOf(talks.size()));

		JSONObject talkTypeObj = new JSONObject();
		for (com.common.gmacs.parse.talk.Talk talk : talks) {
			// A failing put is logged and that talk is left out, so one bad entry does not abort
			// the report.
			try {
				talkTypeObj.put(talk.talkId, talk.mTalkType);
			} catch (Exception e) {
				GLog.e(TAG, e.getMessage());
			}
		}
		trackProperties.put("talk_type", talkTypeObj.toString());
		DataAnalysisUtils.trackEvent(client, Gmacs.EVENT_CONVERSATION, trackProperties);
	}

	/**
	 * Callback for getTalkByIdAsync. talk is null unless errorCode is 0.
	 */
	public interface GetTalkByIdCb {
		/**
		 * 回调
		 *
		 * @param errorCode    错误code 值为<code>Error</code>中内容
		 * @param errorMessage 错误原因值为<code>Error</code>中内容
		 * @param talk         会话
		 */
		void done(int errorCode, String errorMessage, com.common.gmacs.parse.talk.Talk talk);
	}


	/**
	 * Callback for searchTalks. It is never invoked when the back end supplies null error info.
	 */
	public interface GetTalksBySearchCb {
		/**
		 * 回调
		 *
		 * @param errorCode    错误code 值为<code>Error</code>中内容
		 * @param errorMessage 错误原因值为<code>Error</code>中内容
		 * @param talks        会话列表
		 */
        void done(int errorCode, String errorMessage, List<com.common.gmacs.parse.talk.Talk> talks);
	}

	/**
	 * Callback for both message-type queries. unReadCount is -1 when logged out; otherwise muted
	 * talks are excluded and the value is at least 0.
	 */
	public interface GetTalkByMsgTypeCb {
		/**
		 * 回调
		 *
		 * @param errorCode     错误code 值为<code>Error</code>中内容
		 * @param errorMessage  错误原因值为<code>Error</code>中内容
		 * @param talks         会话列表
		 * @param unReadCount   未读消息数
		 */
		void done(int errorCode, String errorMessage, List<com.common.gmacs.parse.talk.Talk> talks, int unReadCount);
	}

	/**
	 * Called only for non-empty pushed changes while logged in, with mute state already refreshed.
	 */
	public interface TalkChangeListener {
		/**
		 * 会话列表改变监听
		 *
		 * @param talks 会话列表
		 */
		void onTalkListChanged(List<com.common.gmacs.parse.talk.Talk> talks);
	}


}
