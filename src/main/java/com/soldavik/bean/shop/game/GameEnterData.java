package com.soldavik.bean.shop.game;

import java.io.Serializable;

public class GameEnterData implements Serializable {

}
