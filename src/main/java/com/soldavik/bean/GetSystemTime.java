package com.soldavik.bean;

import java.io.Serializable;

public class GetSystemTime implements Serializable {

}
