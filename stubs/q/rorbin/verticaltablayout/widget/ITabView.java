/*
 * Stand-in for VerticalTabLayout (q.rorbin.verticaltablayout): the per-tab settings a TabAdapter
 * returns. Only the title is drawn; TabBadge and TabIcon are placeholders (adapters return null).
 */
package q.rorbin.verticaltablayout.widget;

public interface ITabView {

    class TabTitle {

        private final String content;
        private final int colorSelected;
        private final int colorNormal;

        private TabTitle(Builder builder) {
            this.content = builder.content;
            this.colorSelected = builder.colorSelected;
            this.colorNormal = builder.colorNormal;
        }

        public String getContent() {
            return content;
        }

        public int getColorSelected() {
            return colorSelected;
        }

        public int getColorNormal() {
            return colorNormal;
        }

        public static class Builder {

            private String content = "";
            private int colorSelected = 0xFFFF4081;
            private int colorNormal = 0xFF757575;

            public Builder setContent(String content) {
                this.content = content;
                return this;
            }

            public Builder setTextColor(int colorSelected, int colorNormal) {
                this.colorSelected = colorSelected;
                this.colorNormal = colorNormal;
                return this;
            }

            public TabTitle build() {
                return new TabTitle(this);
            }
        }
    }

    /**
     * Empty here, while the library's TabBadge and TabIcon each carry a Builder with their
     * settings.
     */
    class TabBadge {
    }

    class TabIcon {
    }
}
