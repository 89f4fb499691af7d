/*
 * QuizScreen implements it to show progress when a load starts and to fill its list with the
 * loaded items.
 */
package listener;

import java.util.ArrayList;

/**
 * Callbacks of QuestionsLoadTask.
 */
public interface QuizListener {
    void onQuestionsLoaded(String result, String counter, String message, ArrayList items);

    void onStart();
}
