/*
 * Loads quiz data on a background thread for a QuizListener, using AsyncTask's order: onPreExecute
 * calls listener.onStart, doInBackground runs loadQuestions, and onPostExecute hands the result to
 * deliverResult, which calls onQuestionsLoaded. The mode picks the work: 0 downloads the full
 * question set for a permit, 1 downloads a random 30-question (permit B) or 20-question (other
 * permits) set, and any other mode builds a fixed list of seven PermitType entries. Results go
 * into the shared questions list, and server status entries overwrite counter and razon.
 * loadQuestions returns "1" on success and "0" when the download or JSON parsing fails.
 */
package quiz;

import android.os.AsyncTask;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import listener.QuizListener;

import model.PermitType;
import model.QuestionItem;

import net.NetUtil;

import session.QuizSession;

import ui.QuizScreen;

public final class QuestionsLoadTask extends AsyncTask<String,String,String> {
    /**
     * Fixed at 2 by the QuizScreen constructor; the other constructor takes the caller's value.
     */
    public final int mode;
    /**
     * Raw list: it holds QuestionItem objects in modes 0 and 1 and PermitType objects in any other
     * mode. It is filled in doInBackground and read in onPostExecute, which AsyncTask runs after
     * the background work ends.
     */
    public final ArrayList questions;
    /**
     * Starts as "" or "0" depending on the constructor and is replaced by the "success" value of
     * any status entry, the last one winning.
     */
    public String counter;
    /**
     * Holds the QuizSession from the first constructor, or a String from the second, later
     * replaced by a status entry's "MSG". deliverResult casts it to String only in modes 0 and 1.
     */
    public Object razon;
    /**
     * Permit id: "2" to "7" select that permit's endpoint, and any other value, including "1",
     * keeps the permit B endpoint.
     */
    public final String rewardQuestions;
    public final QuizListener listener;

    public QuestionsLoadTask(QuizScreen quizScreen, QuizSession quizSession) {
        this.questions = new ArrayList<>();
        this.mode = 2;
        this.rewardQuestions = "0";
        this.counter = "";
        this.listener = quizScreen;
        this.razon = quizSession;
    }

    /**
     * The mode given here decides the branch: 0 or 1 for questions, anything else for the permit
     * list.
     */
    public QuestionsLoadTask(QuizListener quizListener, String permitId, int i) {
        this.questions = new ArrayList<>();
        this.mode = i;
        this.counter = "0";
        this.razon = "";
        this.listener = quizListener;
        this.rewardQuestions = permitId;
    }

    /**
     * Returns a status string instead of throwing. Entries missing a field are dropped one by one,
     * while failures of the whole array return "0".
     */
    public final String loadQuestions() {
        ArrayList category;
        String str = "0";
        ArrayList questions;
        String encoding;
        // The switch jumps by value, not by position, so mode 0 still reaches case 0 even though
        // it is written after default.
        switch (this.mode) {
            case 1:
                try {
                    // The ifs are not else-if, but each compares against a different id, so at
                    // most one replaces this default.
                    encoding = "https://questions.example/es/bs/?format=json&order=random&limit=30";
                    if (this.rewardQuestions.equals("2")) {
                        encoding = "https://questions.example/es/a1a2s/?format=json&order=random&limit=20";
                    }
                    if (this.rewardQuestions.equals("3")) {
                        encoding = "https://questions.example/es/c1cs/?format=json&order=random&limit=20";
                    }
                    if (this.rewardQuestions.equals("4")) {
                        encoding = "https://questions.example/es/d1ds/?format=json&order=random&limit=20";
                    }
                    if (this.rewardQuestions.equals("5")) {
                        encoding = "https://questions.example/es/ams/?format=json&order=random&limit=20";
                    }
                    if (this.rewardQuestions.equals("6")) {
                        encoding = "https://questions.example/es/bes/?format=json&order=random&limit=20";
                    }
                    if (this.rewardQuestions.equals("7")) {
                        encoding = "https://questions.example/es/ces/?format=json&order=random&limit=20";
                    }
                    // An exception from the download or from parsing the body as a JSON array goes
                    // to the outer catch, which returns "0" with whatever entries were already
                    // added.
                    JSONArray jsonArray = new JSONArray(NetUtil.download(encoding));
                    int i = 0;
                    while (i < jsonArray.length()) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        if (jsonObject.has("success")) {
                            // A status entry carries the server's result and message instead of a question
                            this.counter = jsonObject.getString("success");
                            this.razon = jsonObject.getString("MSG");
                        } else {
                            try {
                                // The id value is not used, but getString throws JSONException
                                // when the key is absent, so entries without an id are skipped.
                                jsonObject.getString("id");
                                String pregunta = jsonObject.getString("pregunta");
                                String a = jsonObject.getString("opcion_a");
                                String b = jsonObject.getString("opcion_b");
                                String c = jsonObject.getString("opcion_c");
                                String d = jsonObject.getString("opcion_d");
                                // Each nested catch drops only this entry; a missing "clave" or
                                // "imagen" means the question is not added and the loop moves on.
                                try {
                                    String answer = jsonObject.getString("clave");
                                    try {
                                        String image = jsonObject.getString("imagen");
                                        questions = this.questions;
                                        questions.add(new QuestionItem(pregunta, a, b, c, d, answer, image));
                                    } catch (Exception e) {
                                    }
                                } catch (Exception e) {
                                }
                            } catch (Exception e) {
                            }
                        }
                        i++;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return str;
                }
                // Success does not mean questions were found: an array holding only a status entry
                // still returns "1" with an empty list.
                return "1";

            default:
                try {
                    // Each row gives, in order, the five PermitType constructor arguments: id,
                    // title, a short name, an image URL and an empty last field.
                    String[][] catMap = new String[][]{
                            {"1", "PERMISO B", "carro", "https://i.imgur.com/yyzwrAY.png", ""},
                            {"2", "PERMISO A1/A2", "moto", "https://i.imgur.com/HL2MM2p.png", ""},
                            {"3", "PERMISO C1/C", "trailer", "https://i.imgur.com/9nmuMVH.png", ""},
                            {"4", "PERMISO D1/D", "bus", "https://i.imgur.com/FwLLtl3.png", ""},
                            {"5", "PERMISO AM", "moto2", "https://i.imgur.com/GIWixMd.png", ""},
                            {"6", "PERMISO B+E", "caravana", "https://i.imgur.com/VUcbPUA.png", ""},
                            {"7", "PERMISO C+E", "carga", "https://i.imgur.com/otP0loa.png", ""}
                    };
                    // The bound 7 matches the row count of catMap; adding a permit requires
                    // changing both.
                    for (int i2 = 0; i2 < 7; i2++) {
                        PermitType model = new PermitType(catMap[i2][0], catMap[i2][1], catMap[i2][2], catMap[i2][3], catMap[i2][4]);
                        category = this.questions;
                        category.add(model);
                    }
                    return "1";
                } catch (Exception e) {
                    e.printStackTrace();
                    return str;
                }

            case 0:
                try {
                    // A one-element array used as a changeable holder for the URL. This endpoint
                    // has no order or limit parameters, unlike mode 1.
                    String[] replace = {"https://questions.example/es/bs/?format=json"};
                    if (this.rewardQuestions.equals("2")) {
                        replace[0] = "https://questions.example/es/a1a2s/?format=json";
                    }
                    if (this.rewardQuestions.equals("3")) {
                        replace[0] = "https://questions.example/es/c1cs/?format=json";
                    }
                    if (this.rewardQuestions.equals("4")) {
                        replace[0] = "https://questions.example/es/d1ds/?format=json";
                    }
                    if (this.rewardQuestions.equals("5")) {
                        replace[0] = "https://questions.example/es/ams/?format=json";
                    }
                    if (this.rewardQuestions.equals("6")) {
                        replace[0] = "https://questions.example/es/bes/?format=json";
                    }
                    if (this.rewardQuestions.equals("7")) {
                        replace[0] = "https://questions.example/es/ces/?format=json";
                    }
                    JSONArray jsonArray2 = new JSONArray(NetUtil.download(replace[0]));
                    int i3 = 0;
                    while (i3 < jsonArray2.length()) {
                        JSONObject jsonObject2 = jsonArray2.getJSONObject(i3);
                        if (jsonObject2.has("success")) {
                            // A status entry carries the server's result and message instead of a question
                            this.counter = jsonObject2.getString("success");
                            this.razon = jsonObject2.getString("MSG");
                        } else {
                            try {
                                jsonObject2.getString("id");
                                String pregunta2 = jsonObject2.getString("pregunta");
                                String a2 = jsonObject2.getString("opcion_a");
                                String b2 = jsonObject2.getString("opcion_b");
                                String c2 = jsonObject2.getString("opcion_c");
                                String d2 = jsonObject2.getString("opcion_d");
                                // Unlike mode 1, "clave" is read in the same try as the options,
                                // so the effect is the same: a missing key drops the entry.
                                String answer2 = jsonObject2.getString("clave");
                                try {
                                    String image2 = jsonObject2.getString("imagen");
                                    category = this.questions;
                                    category.add(new QuestionItem(pregunta2, a2, b2, c2, d2, answer2, image2));
                                } catch (Exception e) {
                                }
                            } catch (Exception e) {
                            }
                        }
                        i3++;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return str;
                }
                return "1";
        }
    }


    /**
     * The argument order differs by mode. Modes 0 and 1 send (result, counter, razon, questions).
     * Other modes send (result, rewardQuestions, counter, questions), which with the QuizScreen
     * constructor is (result, "0", "", list) and never passes razon.
     */
    public final void deliverResult(String str) {
        switch (this.mode) {
            case 0:
                this.listener.onQuestionsLoaded(str, this.counter, (String) this.razon, this.questions);
                super.onPostExecute(str);
                return;
            case 1:
                this.listener.onQuestionsLoaded(str, this.counter, (String) this.razon, this.questions);
                super.onPostExecute(str);
                return;
            default:
                this.listener.onQuestionsLoaded(str, this.rewardQuestions, this.counter, this.questions);
                super.onPostExecute(str);
        }
    }

    /**
     * The parameters are ignored, and every branch runs the same loader, which switches on mode
     * itself.
     */
    public final String doInBackground(String[] strArr) {
        switch (this.mode) {
            case 1:
                return loadQuestions();
            case 2:
                return loadQuestions();
            default:
                return loadQuestions();
        }
    }

    public final void onPostExecute(String result) {
        switch (this.mode) {
            case 0:
                deliverResult(result);
                return;
            case 1:
                deliverResult(result);
                return;
            default:
                deliverResult(result);
        }
    }

    /**
     * Runs on the UI thread before doInBackground, so onStart always comes before
     * onQuestionsLoaded for this task.
     */
    public final void onPreExecute() {
        switch (this.mode) {
            case 0:
                this.listener.onStart();
                super.onPreExecute();
                return;
            case 1:
                this.listener.onStart();
                super.onPreExecute();
                return;
            default:
                this.listener.onStart();
                super.onPreExecute();
        }
    }
}
