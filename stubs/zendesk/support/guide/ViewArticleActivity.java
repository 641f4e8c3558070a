// Stand-in for zendesk.support.guide.ViewArticleActivity (Zendesk Support SDK, not served).
// There is no help centre here: the screen says the article cannot be loaded.
// Needs <activity android:name="zendesk.support.guide.ViewArticleActivity"/> in the manifest.
package zendesk.support.guide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class ViewArticleActivity extends Activity {
    private static final String EXTRA_ARTICLE_ID = "zendesk.support.guide.ARTICLE_ID";
    private static final String EXTRA_CONTACT_US_VISIBLE = "zendesk.support.guide.CONTACT_US_VISIBLE";

    public static ArticleConfigurationBuilder builder(long articleId) {
        return new ArticleConfigurationBuilder(articleId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView message = new TextView(this);
        message.setGravity(Gravity.CENTER);
        message.setText("Help centre article " + getIntent().getLongExtra(EXTRA_ARTICLE_ID, 0)
                + " cannot be loaded: no help centre is available.");
        setContentView(message);
    }

    public static class ArticleConfigurationBuilder {
        private final long mArticleId;
        private boolean mContactUsButtonVisible = true;

        ArticleConfigurationBuilder(long articleId) {
            mArticleId = articleId;
        }

        /**
         * The flag is put into the intent, but this screen never reads it. The real article screen
         * shows or hides its contact-us button according to this flag.
         */
        public ArticleConfigurationBuilder withContactUsButtonVisible(boolean visible) {
            mContactUsButtonVisible = visible;
            return this;
        }

        public Intent intent(Context context) {
            return new Intent(context, ViewArticleActivity.class)
                    .putExtra(EXTRA_ARTICLE_ID, mArticleId)
                    .putExtra(EXTRA_CONTACT_US_VISIBLE, mContactUsButtonVisible);
        }

        public void show(Context context) {
            Intent intent = intent(context);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
