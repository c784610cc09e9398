package com.soldavik.bean.my;

import java.io.Serializable;

public class RankingBean implements Serializable {

}
