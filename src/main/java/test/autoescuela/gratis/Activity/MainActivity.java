/*
 * On creation, builds a QuizScreen, which replaces the content view, and starts loading at once.
 * The list stays empty until QuestionsLoadTask reports back to that screen.
 */
package test.autoescuela.gratis.Activity;

import android.app.Activity;
import android.os.Bundle;

import quiz.QuestionsLoadTask;

import session.QuizSession;

import ui.QuizScreen;

/**
 * Hosts the QuizScreen and loads the permit list.
 */
public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QuizScreen quizScreen = new QuizScreen(this);
        new QuestionsLoadTask(quizScreen, new QuizSession()).execute();
    }
}
