package com.soldavik.saas.bean.home;

import java.io.Serializable;
import java.util.List;

/**
 * 学习中心 card: the audio and the video column, each with its heading, more link and entries.
 */
public class LearningCenterDataBean implements Serializable {
    private AudioDTO audio;
    private VideoDTO video;

    public AudioDTO getAudio() {
        return audio;
    }

    public VideoDTO getVideo() {
        return video;
    }

    public static class AudioDTO implements Serializable {
        private String icon;
        private String title;
        private String moreTitle;
        private String moreIcon;
        private String moreJumpUrl;
        private List<ListDTO> list;

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }

        public String getMoreTitle() {
            return moreTitle;
        }

        public String getMoreIcon() {
            return moreIcon;
        }

        public String getMoreJumpUrl() {
            return moreJumpUrl;
        }

        public List<ListDTO> getList() {
            return list;
        }

        public static class ListDTO implements Serializable {
            private String icon;
            private String name;
            private String title;
            private String playCountTime;
            private String showStar;
            private String startCount;
            private String jumpUrl;

            public String getIcon() {
                return icon;
            }

            public String getName() {
                return name;
            }

            public String getTitle() {
                return title;
            }

            public String getPlayCountTime() {
                return playCountTime;
            }

            public String getShowStar() {
                return showStar;
            }

            public String getStartCount() {
                return startCount;
            }

            public String getJumpUrl() {
                return jumpUrl;
            }
        }
    }

    public static class VideoDTO implements Serializable {
        private String icon;
        private String title;
        private String moreTitle;
        private String moreIcon;
        private String moreJumpUrl;
        private List<ListDTO> list;

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }

        public String getMoreTitle() {
            return moreTitle;
        }

        public String getMoreIcon() {
            return moreIcon;
        }

        public String getMoreJumpUrl() {
            return moreJumpUrl;
        }

        public List<ListDTO> getList() {
            return list;
        }

        public static class ListDTO implements Serializable {
            private String icon;
            private String subIcon;
            private String title;
            private String createTime;
            private String clickTime;
            private String jumpUrl;

            public String getIcon() {
                return icon;
            }

            public String getSubIcon() {
                return subIcon;
            }

            public String getTitle() {
                return title;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getClickTime() {
                return clickTime;
            }

            public String getJumpUrl() {
                return jumpUrl;
            }
        }
    }
}
