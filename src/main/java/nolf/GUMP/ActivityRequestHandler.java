/*
 * Declares the calls the game core can make for ads, Google sign-in and sign-out, achievement
 * unlocks, score submission and leaderboard display, rating the game, screenshots and sharing a
 * score.
 */
package nolf.GUMP;

public interface ActivityRequestHandler {
    public void showAdvertentie();
    public void loadAdvertentie();
    public void setScore(int score);
    public boolean isSignedIn();
    public void signInGoogle();
    public void signOut();
    public void rateGame();
    public void unLock(String achievement);
    public void takeScreenshot();
    public void shareScore(int score);
    public void shareScore_FB(int score);
    public void shareScore_Twitter(int score);
    public void submitScore(int score);
    public void showScores();
}
