package com.soldavik.bean.conversation;

import java.io.Serializable;

public class ContactRemarkBean implements Serializable {

}
