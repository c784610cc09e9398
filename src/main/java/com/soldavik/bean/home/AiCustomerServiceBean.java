/*
 * Holds one response object whose data part carries an activity name, an entrance link and a list
 * of card entries. Each card is a set of string values for text, two buttons, one button link, the
 * jpm values and a window name. The outer bean only wraps one DataDTO, and DataDTO owns the card
 * list. There is no logic, so every value is null until a setter fills it. All three classes
 * implement Serializable, and because both nested classes are static they can be built and
 * serialized without an outer instance.
 */
package com.soldavik.bean.home;

import java.io.Serializable;
import java.util.List;

public class AiCustomerServiceBean implements Serializable {

    /**
     * Null until setData is called, so code reading getData().getCards() must check both levels
     * for null.
     */
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO implements Serializable {

        private String activity_name;
        private String entranceUrl;
        /**
         * The setter keeps the list reference it receives and the getter returns that same
         * reference with no copy, so a change made through either side shows in the other; a null
         * or empty list is kept as given.
         */
        private List<CardsDTO> cards;

        public String getActivity_name() {
            return activity_name;
        }

        public void setActivity_name(String activity_name) {
            this.activity_name = activity_name;
        }

        public String getEntranceUrl() {
            return entranceUrl;
        }

        public void setEntranceUrl(String entranceUrl) {
            this.entranceUrl = entranceUrl;
        }

        public List<CardsDTO> getCards() {
            return cards;
        }

        public void setCards(List<CardsDTO> cards) {
            this.cards = cards;
        }

        /**
         * Every field is a String, including the button and window values, so any number or flag
         * held in them stays text and must be parsed by the caller.
         */
        public static class CardsDTO implements Serializable {

            private String type;
            private String text;
            /**
             * Only buttonTextb has a paired URL field, buttonTextbUrl; no link field is tied to
             * buttonTexta in this class.
             */
            private String buttonTexta;
            private String buttonTextb;
            private String buttonTextbUrl;
            private String jpmType;
            private String jpmUrl;
            private String window_name;

            public String getButtonTextbUrl() {
                return buttonTextbUrl;
            }

            public void setButtonTextbUrl(String buttonTextbUrl) {
                this.buttonTextbUrl = buttonTextbUrl;
            }

            public String getJpmType() {
                return jpmType;
            }

            public void setJpmType(String jpmType) {
                this.jpmType = jpmType;
            }

            public String getWindow_name() {
                return window_name;
            }

            public void setWindow_name(String window_name) {
                this.window_name = window_name;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public String getJpmUrl() {
                return jpmUrl;
            }

            public void setJpmUrl(String jpmUrl) {
                this.jpmUrl = jpmUrl;
            }

            public String getButtonTexta() {
                return buttonTexta;
            }

            public void setButtonTexta(String buttonTexta) {
                this.buttonTexta = buttonTexta;
            }

            public String getButtonTextb() {
                return buttonTextb;
            }

            public void setButtonTextb(String buttonTextb) {
                this.buttonTextb = buttonTextb;
            }
        }
    }
}
