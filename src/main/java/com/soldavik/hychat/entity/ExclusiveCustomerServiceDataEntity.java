package com.soldavik.hychat.entity;

import java.io.Serializable;

/**
 * One question of the customer-service quick list, with its answer.
 */
public class ExclusiveCustomerServiceDataEntity extends CustomCardEntity implements Serializable {
    private String qid;
    private String question;
    private String answer;

    public String getQid() {
        return qid;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
