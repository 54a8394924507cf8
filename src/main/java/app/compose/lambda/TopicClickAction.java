/*
 * Wraps a topic click as a no-argument action that hands the stored topic to a
 * HomePageClickHandler.
 */
package app.compose.lambda;

import kotlin.jvm.functions.Function0;

import com.mivatia.module_home.model.resp.homepage.Topices;
import com.mivatia.module_home.ui.fragment.HomePageClickHandler;

import kotlin.Unit;

public final class TopicClickAction implements Function0 {

    /**
     * Selects a branch in invoke, though 0 and every other value run the same steps.
     */
    public final int kind;
    public final Topices topic;
    public final HomePageClickHandler onTopicClick;

    public TopicClickAction(Topices topices, HomePageClickHandler fragmentCallback, int kind) {
        this.kind = kind;
        this.topic = topices;
        this.onTopicClick = fragmentCallback;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                HomePageClickHandler onTopicClick = this.onTopicClick;
                Topices topice = this.topic;
                // A null topic turns the click into a no-op, and the action still returns Unit
                // rather than failing.
                if (topice != null) {
                    onTopicClick.invoke(topice);
                }

                return Unit.INSTANCE;

            default:
                onTopicClick = this.onTopicClick;
                topice = this.topic;
                if (topice != null) {
                    onTopicClick.invoke(topice);
                }

                return Unit.INSTANCE;
        }
    }
}
