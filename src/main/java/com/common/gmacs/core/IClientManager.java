package com.common.gmacs.core;

import com.common.gmacs.parse.clientconfig.ClientConfig;
import com.common.gmacs.parse.pair.Pair;
import java.util.List;

/**
 * Connection, login state and account-level operations of one chat client.
 */
public interface IClientManager {

    /**
     * 检查用户是否登录成功
     *
     * @return true ：登录成功，false：登录失败
     */
    boolean isLoggedIn();

    /**
     * 获取服务器下发的信息
     *
     * @return null ：服务器没有下发；其他：服务器下发的配置信息
     */
    ClientConfig getClientConfig();

    /**
     * 从服务器请求用户信息
     *
     * @param userId     用户id
     * @param userSource 用户来源
     */
    void getLoginUserInfo(String userId, int userSource);

    /**
     * 注册用户登录状态监听
     *
     * @param loginStatusListener 登录状态监听器
     */
    void addLoginStatusListener(ClientManager.LoginStatusListener loginStatusListener);

    /**
     * 删除用户登录状态监听器
     *
     * @param loginStatusListener 登录状态监听器
     */
    void removeLoginStatusListener(ClientManager.LoginStatusListener loginStatusListener);

    /**
     * 注册登录的用户信息改变的监听
     *
     * @param listener 监听器
     */
    void addLoginUserInfoListener(ClientManager.LoginUserInfoListener listener);

    /**
     * 解除登录的用户信息改变的监听
     *
     * @param listener 监听器
     */
    void removeLoginUserInfoListener(ClientManager.LoginUserInfoListener listener);

    /**
     * 获取用户扩展能力信息
     *
     * @return 扩展能力信息 参考 EXTEND_FLAG_XXX
     */
    long getExtendAbility();

    long getLoginTimeStamp();

    int getTalkLimit();

    /**
     * 告诉服务器用户具有哪些扩展能力
     *
     * @param extendFlag 扩展能力标记 @link EXTEND_FLAG_XXX
     */
    void setExtendAbility(long extendFlag);

    /**
     * 上报收到的推送消息
     *
     * @param otherId      对方id
     * @param other_source 对方来源
     * @param msgId        消息id
     * @param msgType      消息类型
     * @param timeStamp    时间戳
     */
    void pushReceivedMsg(String otherId, int other_source, String msgId, int msgType, long timeStamp);

    /**
     * 注册连接状态回调
     *
     * @param listener {@link ConnectListener}
     */
    void regConnectListener(ClientManager.ConnectListener listener);

    /**
     * 解注册连接状态回调
     *
     * @param listener {@link ConnectListener}
     */
    void unRegConnectListener(ClientManager.ConnectListener listener);

    int getConnectionStatus();

    /**
     * 检查用户与我是否有过聊天
     *
     * @param otherId      对方id
     * @param other_source 对方来源
     * @param cb           结果回调
     */
    void checkUserHasMsgAsync(String otherId, int other_source, ClientManager.CheckMergeCb cb);

    /**
     * 合并用户之间的消息
     *
     * @param otherId     对方id
     * @param otherSource 对方来源
     * @param cb          结果回调
     */
    void mergeUserAsync(String otherId, int otherSource, ClientManager.CallBack cb);

    /**
     * 查询用户在线信息
     *
     * @param userId     用户id
     * @param userSource 用户来源
     * @param callBack   结果回调
     */
    void getUserOnlineInfo(String userId, int userSource, ClientManager.GetUserOnlineInfoCb callBack);

    /**
     * 设置智能帐号ID
     *
     * @param smartId 智能帐号ID
     */
    void setSmartId(String smartId);

    /**
     * 获取账号对应的 XID
     *
     * @param sMsg     账号列表
     * @param callBack 结果回调
     */
    void getXId(List<Pair> sMsg, ClientManager.GetXIdCb callBack);

    /**
     * 全局搜索
     *
     * @param searchKey 搜索关键字
     * @param for_type  搜索类型，参考 GLOBAL_SEARCHTYPE_XXX
     * @param maxCount  最大搜索数
     * @param callBack  结果回调
     */
    void globalSearch(String searchKey, int for_type, int maxCount, ClientManager.SearchResultCb callBack);
}
