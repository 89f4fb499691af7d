/*
 * Holds no state; MainActivity hands a new instance to QuestionsLoadTask.
 */
package session;

public final class QuizSession {
}
