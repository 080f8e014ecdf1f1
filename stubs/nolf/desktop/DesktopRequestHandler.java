package nolf.desktop;

// Stand-in for the phone app's services (ads, Google sign-in, leaderboards, achievements, share,
// rate, screenshots), which the desktop does not have: each call only logs what was asked.

import com.badlogic.gdx.Gdx;

import nolf.GUMP.ActivityRequestHandler;

public class DesktopRequestHandler implements ActivityRequestHandler {

    private void log(String request) {
        Gdx.app.log("ActivityRequestHandler", request);
    }

    public void showAdvertentie() { log("showAdvertentie"); }
    public void loadAdvertentie() { log("loadAdvertentie"); }
    public void setScore(int score) { log("setScore " + score); }
    public boolean isSignedIn() { return false; }
    public void signInGoogle() { log("signInGoogle"); }
    public void signOut() { log("signOut"); }
    public void rateGame() { log("rateGame"); }
    public void unLock(String achievement) { log("unLock " + achievement); }
    public void takeScreenshot() { log("takeScreenshot"); }
    public void shareScore(int score) { log("shareScore " + score); }
    public void shareScore_FB(int score) { log("shareScore_FB " + score); }
    public void shareScore_Twitter(int score) { log("shareScore_Twitter " + score); }
    public void submitScore(int score) { log("submitScore " + score); }
    public void showScores() { log("showScores"); }
}
