// Stand-in for the China Telecom one-key login SDK (UI build): layout of its login page. The page is never shown
// here; the builder only keeps what it is given.
package cn.com.chinatelecom.account.sdk;

public class AuthPageConfig {
    final int layoutId;
    final int[] viewIds;
    final int enterAnim;
    final int exitAnim;

    AuthPageConfig(Builder b) {
        layoutId = b.layoutId;
        viewIds = b.viewIds;
        enterAnim = b.enterAnim;
        exitAnim = b.exitAnim;
    }

    public static class Builder {
        private int layoutId;
        private int[] viewIds = new int[0];
        private int enterAnim;
        private int exitAnim;

        public Builder setAuthActivityLayoutId(int id) { layoutId = id; return this; }

        public Builder setAuthActivityViewIds(int... ids) { viewIds = ids; return this; }

        public Builder setFinishActivityTransition(int enter, int exit) {
            enterAnim = enter;
            exitAnim = exit;
            return this;
        }

        public AuthPageConfig build() { return new AuthPageConfig(this); }
    }
}
