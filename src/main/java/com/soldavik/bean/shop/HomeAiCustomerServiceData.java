package com.soldavik.bean.shop;

import java.io.Serializable;
import java.util.List;

public class HomeAiCustomerServiceData implements Serializable {
    private List<CardsDTO> cards;
    private String activity_name;
    private String title;
    private String entranceUrl;

    public List<CardsDTO> getCards() {
        return cards;
    }

    public void setCards(List<CardsDTO> cards) {
        this.cards = cards;
    }

    public String getActivity_name() {
        return activity_name;
    }

    public void setActivity_name(String activity_name) {
        this.activity_name = activity_name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getEntranceUrl() {
        return entranceUrl;
    }

    public void setEntranceUrl(String entranceUrl) {
        this.entranceUrl = entranceUrl;
    }

    public static class CardsDTO implements Serializable {
        private String window_name;
        private String text;
        private String buttonTexta;
        private String jpmUrl;
        private String type;

        public String getWindow_name() {
            return window_name;
        }

        public void setWindow_name(String window_name) {
            this.window_name = window_name;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getButtonTexta() {
            return buttonTexta;
        }

        public void setButtonTexta(String buttonTexta) {
            this.buttonTexta = buttonTexta;
        }

        public String getJpmUrl() {
            return jpmUrl;
        }

        public void setJpmUrl(String jpmUrl) {
            this.jpmUrl = jpmUrl;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

    }
}
