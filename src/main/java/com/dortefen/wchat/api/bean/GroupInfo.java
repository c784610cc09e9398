/*
 * Holds a group's settings, its timestamps and counts, the creator and owner, the caller's own
 * member record and the member list. Two nested types go with it: one for a single member and one
 * for a change to a member's details.
 */
package com.dortefen.wchat.api.bean;

public class GroupInfo {

    public String notice;                         //群通知
    public String desc;                            //群描述信息
    public long create_time;                    //创建时间
    public long update_time;                    //更新时间
    public int auth_type;                        //验证类型
    public int group_type;                        //群类型
    public int max_count;                        //群最大人数
    public int current_count;                    //群当前人数
    public MemberInfo creator;                    //群创建者
    public MemberInfo owner;                    //群所有者
    public MemberInfo self_info;               	//自己的详细信息
	public int invite_cnt;                         //自己当天邀请人

    /**
     * Starts as an empty array rather than null, so a loop over the members runs zero times before
     * any are set.
     */
    public MemberInfo member[] = new MemberInfo[0];

    //群成员信息
    public static class MemberInfo {
        /**
         * The no-argument constructor leaves every field at its default. The other two set id,
         * source, authority and name, and the longer one also sets the name spelling; is_forbidden
         * is always left false by these constructors.
         */
        public MemberInfo() {
        }

        public MemberInfo(String _user_id, int _user_source, int _authority, String _nick_name) {
            this.user_id = _user_id;
            this.user_source = _user_source;
            this.authority = _authority;
            this.nick_name = _nick_name;
        }

        public MemberInfo(String _user_id, int _user_source, int _authority, String _nick_name, String _nick_spell) {
            this.user_id = _user_id;
            this.user_source = _user_source;
            this.authority = _authority;
            this.nick_name = _nick_name;
            this.nick_spell = _nick_spell;
        }

        public String user_id;        //用户id
        public int user_source;    //用户source

        public String nick_name;                //群成员名字
        public String nick_spell;               //群成员名字拼音
        public boolean is_forbidden;            //是否被禁言
        public int authority;                // 用户权限
    }

    //群成员信息更改头
    public static class MemberChange {
        private String user_id; //用户id
        private int user_source;  //用户source
        private String[] changeList; //改变的信息
        /**
         *
         * @param _uid 改变成员的id
         * @param changeList 改变的列表
         */
        public MemberChange(String _uid,int _user_source, String[] changeList ) {
            // changeList stays null when the given list is null or has no entries, so an empty
            // change is stored as null and never as an empty array.
            this.user_id = _uid;
            this.user_source = _user_source;
            if( changeList !=null && changeList.length != 0) {
                this.changeList = changeList;
            }
        }
    }

    public String custom_info;
}
