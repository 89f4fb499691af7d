/*
 * Turns an activity into a list screen driven by QuestionsLoadTask. The constructor replaces the
 * content view and wires the list's tap and long-press handlers; onStart shows progress;
 * onQuestionsLoaded swaps in new items and their labels. A tap or long press on a permit starts a
 * new task that reports back to this same screen, so the same list then shows that permit's
 * questions.
 */
package ui;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;

import listener.QuizListener;

import model.PermitType;
import model.QuestionItem;

import quiz.QuestionsLoadTask;

import test.autoescuela.gratis.R;

/**
 * The quiz screen of an activity: lists permits, or a permit's questions. A tap on a permit loads
 * its questions, a long press a random exam.
 */
public final class QuizScreen implements QuizListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
    public final Activity activity;
    public final ListView list;
    public final View progress;
    /**
     * Parallel to the adapter: row i shows the label of items.get(i), which is how load finds the
     * tapped object.
     */
    public ArrayList items = new ArrayList();

    public QuizScreen(Activity activity) {
        this.activity = activity;
        activity.setContentView(R.layout.quiz_screen);
        this.list = activity.findViewById(R.id.list);
        this.progress = activity.findViewById(R.id.progress);
        this.list.setOnItemClickListener(this);
        this.list.setOnItemLongClickListener(this);
    }

    public final void onStart() {
        this.progress.setVisibility(View.VISIBLE);
    }

    public final void onQuestionsLoaded(String result, String counter, String message, ArrayList items) {
        this.progress.setVisibility(View.GONE);
        // An error toast and a message toast can both appear; the message toast is always shown
        // second.
        if (result.equals("0")) {
            Toast.makeText(this.activity, R.string.err_server, Toast.LENGTH_LONG).show();
        }
        if (!message.isEmpty()) {
            Toast.makeText(this.activity, message, Toast.LENGTH_LONG).show();
        }
        this.items = items;
        ArrayList<String> texts = new ArrayList<>();
        for (Object item : items) {
            // Anything that is not a PermitType is cast to QuestionItem, so items must hold only
            // these two types.
            texts.add(item instanceof PermitType ? ((PermitType) item).name : ((QuestionItem) item).question);
        }
        this.list.setAdapter(new ArrayAdapter<>(this.activity, android.R.layout.simple_list_item_1, texts));
    }

    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        load(position, 0);
    }

    public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        return load(position, 1);
    }

    // Mode 0 loads the permit's questions, mode 1 a random subset. Questions themselves load nothing.
    private boolean load(int position, int mode) {
        // Example: a long press on row 1 of the permit list starts mode 1 for that permit, which
        // QuizTest expects to request a random set limited to 20.
        Object item = this.items.get(position);
        if (!(item instanceof PermitType)) {
            // Returning false for a question row leaves the long press unconsumed.
            return false;
        }
        new QuestionsLoadTask(this, ((PermitType) item).id, mode).execute();
        return true;
    }
}
