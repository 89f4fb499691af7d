/*
 * Immutable record of one question: four option texts, the answer and an image reference, all kept
 * as the strings given. QuizScreen shows only the question text as a list row.
 */
package model;

public final class QuestionItem {
    public final String question;
    public final String optionA;
    public final String optionB;
    public final String optionC;
    public final String optionD;
    public final String answer;
    public final String image;

    public QuestionItem(String question, String optionA, String optionB, String optionC, String optionD, String answer, String image) {
        this.question = question;
        this.optionA = optionA;
        this.optionB = optionB;
        this.optionC = optionC;
        this.optionD = optionD;
        this.answer = answer;
        this.image = image;
    }
}
