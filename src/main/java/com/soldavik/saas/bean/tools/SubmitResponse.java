package com.soldavik.saas.bean.tools;

import java.io.Serializable;

/**
 * Answer to saving the chosen services; the page only checks that one came.
 */
public class SubmitResponse implements Serializable {
}
