package com.common.gmacs.core;

import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import com.common.gmacs.parse.contact.Remark;
import com.common.gmacs.parse.pair.Pair;
import java.util.HashSet;

/**
 * Contacts, user info, remarks, stars and black list of one chat client.
 */
public interface IContactsManager {

    void regContactsChangeCb(@NonNull ContactsManager.ContactsChangeCb callback);

    void unRegContactsChangeCb(@NonNull ContactsManager.ContactsChangeCb callback);

    void registerUserInfoChange(@NonNull String userId, @IntRange(from = 0) int userSource, ContactsManager.UserInfoChangeCb callback);

    void unRegisterUserInfoChange(@NonNull String userId, @IntRange(from = 0) int userSource, ContactsManager.UserInfoChangeCb callback);

    /**
     * 批量获取联系人列表
     *
     * @param cb 获取联系人列表结果回调
     * @see Contact
     */
    void getContactsAsync(ContactsManager.GetContactsCb cb);

    /**
     * 获取联系人基本信息
     *
     * @param userId     用户ID
     * @param userSource 用户来源
     * @param cb         获取用户信息结果回调
     * @see UserInfo
     */
    void getUserInfoAsync(@NonNull String userId, @IntRange(from = 0) int userSource, ContactsManager.GetUserInfoCb cb);

    /**
     * 批量获取联系人/群组基本信息,按批次分组请求,所有分组返回后合并回调一次.
     *
     * @param users 用户UniqueId集合
     * @param cb    批量获取联系人结果回调
     * @see UserInfo
     * @see #getUserInfoAsync(String, int, GetUserInfoCb)
     */
    void getUserInfoBatchAsync(HashSet<Pair> users, ContactsManager.UserInfoBatchCb cb);

    void getLocalUserInfoBatchAsync(HashSet<Pair> users, ContactsManager.UserInfoBatchCb cb);

    /**
     * 批量获取最新的联系人基本信息,按批次分组请求,所有分组返回后合并回调一次.
     *
     * @param users 用户UniqueId集合
     * @param cb    批量获取联系人结果回调
     */
    void getLatestUserInfoBatchAsync(HashSet<Pair> users, ContactsManager.UserInfoBatchCb cb);

    /**
     * 删除联系人
     *
     * @param userId     用户ID
     * @param userSource 用户来源
     * @param callback   删除联系人结果回调
     */
    void delContactAsync(@NonNull String userId, @IntRange(from = 0) int userSource, ClientManager.CallBack callback);

    /**
     * 添加好友
     *
     * @param userId        目标用户 id
     * @param userSource    目标用户 source
     * @param friendMessage 好友申请信息
     * @param extraAttr     额外信息字段
     * @param callback      结果回调
     */
    void requestFriend(@NonNull String userId, @IntRange(from = 0) int userSource, String friendMessage, String extraAttr, ClientManager.CallBack callback);

    /**
     * 同意加好友(好友请求)
     *
     * @param userId     目标用户 id
     * @param userSource 目标用户 source
     * @param msgId      需要同意好友请求消息的ID
     * @param callback   结果回调
     */
    void acceptFriend(@NonNull String userId, @IntRange(from = 0) int userSource, @NonNull String msgId, ContactsManager.AcceptFriendCb callback);

    /**
     * 收藏
     *
     * @param userId     用户ID
     * @param userSource 用户来源
     * @param callback   收藏操作结果回调
     */
    void starAsync(@NonNull String userId, @IntRange(from = 0) int userSource, ClientManager.CallBack callback);

    /**
     * 取消收藏
     *
     * @param userId     用户ID
     * @param userSource 用户来源
     * @param callback   取消收藏操作结果回调
     */
    void unStarAsync(@NonNull String userId, @IntRange(from = 0) int userSource, ClientManager.CallBack callback);

    /**
     * 添加备注
     *
     * @param userId     用户ID
     * @param userSource 用户来源
     * @param remarkName 备注名称
     * @param costData   备注相关信息
     * @param callback   添加备注操作结果回调
     */
    void remarkAsync(@NonNull String userId, @IntRange(from = 0) int userSource, String remarkName, Remark costData, ClientManager.CallBack callback);

    /**
     * 用户举报
     *
     * @param userId     用户ID
     * @param userSource 用户来源
     * @param report     举报信息
     * @param callback   用户举报操作结果回调
     */
    void reportUserAsync(@NonNull String userId, @IntRange(from = 0) int userSource, String report, ContactsManager.ReportUserCb callback);

    /**
     * 添加用户到黑名单
     *
     * @param userId     目标用户 id
     * @param userSource 目标用户 source
     * @param callback   添加用户到黑名单操作结果回调
     */
    void addBlackListAsync(@NonNull String userId, @IntRange(from = 0) int userSource, ClientManager.CallBack callback);

    /**
     * 从黑名单中删除好友
     *
     * @param userId     目标用户 id
     * @param userSource 目标用户 source
     * @param callback   从黑名单中删除好友操作结果回调
     */
    void deleteBlackListAsync(@NonNull String userId, @IntRange(from = 0) int userSource, ClientManager.CallBack callback);

    /**
     * 检查是否在黑名单内
     *
     * @param userId     目标用户 id
     * @param userSource 目标用户 source
     * @param callback   检查是否在黑名单内操作结果回调
     */
    void isBlackedAsync(@NonNull String userId, @IntRange(from = 0) int userSource, ContactsManager.IsBlackedCb callback);

    /**
     * 获取公众号列表
     *
     * @param userSource 用户来源
     * @param callback   获取公众号列表操作结果回调
     */
    void getPublicAccountListAsync(@IntRange(from = 0) int userSource, ContactsManager.GetPublicAccountListCb callback);

    /**
     * 获取公众号菜单信息
     *
     * @param targetId     目标用户 id
     * @param targetSource 目标用户 source
     * @param callback     获取公众号菜单信息操作结果回调
     */
    void getPAFunctionConfAsync(@NonNull String targetId, @IntRange(from = 0) int targetSource, ContactsManager.GetPAFunctionConfCb callback);

    /**
     * 设置联系人扩展信息
     *
     * @param userId     用户id
     * @param userSource 用户来源
     * @param sign       扩展信息
     * @param callback   结果回调
     */
    void setContactExtension(String userId, int userSource, String sign, ClientManager.CallBack callback);
}
