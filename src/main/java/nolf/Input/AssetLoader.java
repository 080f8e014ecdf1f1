/*
 * Loads and holds the game's textures, sliced regions, animations, font and saved high score as
 * static fields that the rest of the game reads directly. load() picks a resolution from the
 * screen and sets the scale used to slice sprite sheets. It then blocks until the loading-screen
 * images are ready and only queues the remaining textures, which loadRegions() later fetches from
 * the AssetManager and cuts into regions. getBackground() loads one of five themes synchronously
 * and records which one; disposeBackground() and dispose() use that record to decide what to
 * release. The high score lives in a Preferences store read and written through two small
 * accessors.
 */
package nolf.Input;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.TextureLoader;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.assets.loaders.resolvers.ResolutionFileResolver;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;

/**
 * Static holder for every texture, region, animation, font and preference the game uses. load()
 * must run first, then loadRegions() once the queued textures have finished loading, then
 * getBackground() for a theme; disposeBackground() and dispose() rely on the fields those calls
 * set.
 */
public class AssetLoader {

    ///------ WALLPAPERS ------\\\

    //All
    public static Texture bg_texture, block_70x70, ground_texture;

    /**
     * bg and block wrap the current theme's background and block textures; getBackground replaces
     * them for every recognised theme number.
     */
    public static TextureRegion bg, block, grass, ground;

    /**
     * Generated once in loadRegions at 180 pixels with flip off, unlike the texture regions, and
     * released separately in dispose because the manager does not own it.
     */
    public static BitmapFont font;

    /**
     * Two RGB colour triples, each component 0 to 255, plus the theme number last passed to
     * getBackground. Themes 1 to 5 give r, g, b different values, while r2, g2, b2 are 50, 173,
     * 214 in every theme. disposeBackground and dispose read background to know which
     * theme-specific files to release.
     */
    public static int r, g, b, r2, g2, b2, background;

    /**
     * Scale factor for sprite-sheet coordinates authored at the 1080 size. Every slice size and
     * offset in loadRegions and getBackground is divided by it with integer division, so at
     * divider 4 a 350-pixel height becomes 87.
     */
    public static int divider;


    ///------ ACTOR ------\\\


    //Body
    public static Texture gum_texture, gum_texture2, gum_jump_texture;

    public static TextureRegion gumHappy, gumSad, gumConfused, gumJump1, gumJump2;

    //Gump Extras
    public static Texture gump_extra_texture;

    public static TextureRegion gump_extra;





    ///------ GAME INTERFACE ------\\\
    //Buton

    public static Texture replayTexture, LBTexture, ShareTexture, RateTexture, FBTexture,
                            LBUpTexture, LBDownTexture,
                                ShareUpTexture, ShareDownTexture, OkUpTexture, OkDownTexture;
    public static TextureRegion replayButtonUp, replayButtonDown, LBButtonUp, LBButtonDown,
                                ShareButtonUp, ShareButtonDown, RateButtonUp, RateButtonDown, FBButtonUp, FBButtonDown,
                                OkButtonUp, OkButtonDown, TwitterButtonUp, TwitterButtonDown;


    //Diger
    public static Texture NewTexture;

    public static TextureRegion NewLabel;




    ///------ MENU ------\\\

    //Logolar
    public static Texture howtoTexture, water_texture;

    public static TextureRegion howto, water1;

    //Control Value

    public static Preferences prefs;

    ///------ ANIMATION ------\\\


    //Gameover Part 1

    public static Texture deadTexture, deadTexture2;

    public static TextureRegion   dead1,dead2,dead3,dead4,dead5,dead6,dead7,dead8,dead9,dead10,dead11;

    public static Animation deadAnimation;


    public static ResolutionFileResolver resolver;
    /**
     * Shared by load, loadRegions, getBackground and disposeBackground; it owns every texture
     * loaded through it and is disposed near the end of dispose.
     */
    public static AssetManager manager;




    //Resolutions >>>>>>>>>>>>>>>

    public static ResolutionFileResolver.Resolution res;


    ///------ LOADING ------\\\
    public static Texture loading_texture, loading_img_texture;


    public static TextureRegion loading, loading_img1, loading_img2, loading_img3, loading_img4, loading_img5,
            loading_img6, loading_img7, loading_img8;

    public static Animation load_animation;


    /**
     * Must run before any other method here, since it creates manager and prefs. Only the two
     * loading-screen textures are ready on return; the rest are merely queued. The manager must
     * finish that queue before loadRegions runs, or its get calls fail for assets not yet loaded.
     */
    public static void load() {

        // definitions for the possible screen sizes
        ResolutionFileResolver.Resolution[] resolutions = {
                new ResolutionFileResolver.Resolution(320, 480, "320"),
                new ResolutionFileResolver.Resolution(480, 800, "480"),
                new ResolutionFileResolver.Resolution(1080, 1920, "1080")

        };

        // load resources
        resolver = new ResolutionFileResolver(new InternalFileHandleResolver(), resolutions);
        manager = new AssetManager();
        // Textures requested by path go through the resolution-aware resolver, so one "data/..."
        // path picks the variant that belongs to the chosen resolution.
        manager.setLoader(Texture.class, new TextureLoader(resolver));
        // Lets libGDX reload manager-loaded textures through this manager when the graphics
        // context is lost and recreated.
        Texture.setAssetManager(manager);


        // load images after calculating the best resolution
        res = ResolutionFileResolver.choose(resolutions);

        // choose compares the current screen with the three entries and returns the best match,
        // whose portraitWidth picks the divider. Example: a 480 match gives divider 2, so a
        // 320-pixel button frame is sliced as 160 by 160.
        switch (res.portraitWidth){

            case 320: divider = 4;        break;
            case 480: divider = 2;        break;
            case 1080: divider = 1;        break;

            default: divider = 1;      break;
        }



        ///------ LOADING ------\\\

        //Load all textures.

        manager.load("data/loading.jpg", Texture.class);
        manager.load("data/loading_img.jpg", Texture.class);

        // Blocks here so the loading image and its spinner strip can be drawn while the textures
        // queued below are still loading.
        manager.finishLoading();

        //Loading image

        loading_texture = manager.get("data/loading.jpg", Texture.class);
        loading_texture.setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);

        loading = new TextureRegion(loading_texture);
        loading.flip(false, true);

        //Loadings images with animation

        loading_img_texture = manager.get("data/loading_img.jpg", Texture.class);
        loading_img_texture.setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);

        // The eight spinner frames are fixed 41 by 39 slices laid side by side, frame n starting
        // at x = 41 × (n − 1), so frame 8 starts at 287. Unlike the other sheets, these
        // coordinates are not divided by divider.
        loading_img1 = new TextureRegion(loading_img_texture, 0,0,41,39);
        loading_img1.flip(false, true);
        loading_img2 = new TextureRegion(loading_img_texture, 41,0,41,39);
        loading_img2.flip(false, true);
        loading_img3 = new TextureRegion(loading_img_texture, 82,0,41,39);
        loading_img3.flip(false, true);
        loading_img4 = new TextureRegion(loading_img_texture, 123,0,41,39);
        loading_img4.flip(false, true);
        loading_img5 = new TextureRegion(loading_img_texture,164,0,41,39);
        loading_img5.flip(false, true);
        loading_img6 = new TextureRegion(loading_img_texture, 205,0,41,39);
        loading_img6.flip(false, true);
        loading_img7 = new TextureRegion(loading_img_texture, 246,0,41,39);
        loading_img7.flip(false, true);
        loading_img8 = new TextureRegion(loading_img_texture, 287,0,41,39);
        loading_img8.flip(false, true);

        TextureRegion[] load = {loading_img1,loading_img2,
                loading_img3,loading_img4,loading_img5,loading_img6,loading_img7, loading_img8,
        };

        // 0.1 seconds per frame over eight frames gives a 0.8-second cycle, which LOOP repeats for
        // as long as the loading screen draws it.
        load_animation = new Animation(0.1f,load);
        load_animation.setPlayMode(Animation.PlayMode.LOOP);


        ///------ ACTOR ------\\\


        manager.load("data/gump.png",Texture.class);


        ///------ INTERFACE ------\\\

        manager.load("data/replaybutton.png", Texture.class);
        manager.load("data/leaderboardbutton.png", Texture.class);
        manager.load("data/sharebutton.png", Texture.class);
        manager.load("data/ratebutton.png", Texture.class);
        manager.load("data/fbbutton.png", Texture.class);
        manager.load("data/new_icon.png", Texture.class);

        manager.load("data/howto.png", Texture.class);

        ///------ ANIMATION ------\\\

        manager.load("data/dead_01.png", Texture.class);
        manager.load("data/dead_02.png", Texture.class);

        manager.load("data/water.png", Texture.class);


        ///------ SETTINGS ------\\\

        prefs = Gdx.app.getPreferences("GUMP");

        // Seeds highScore with 0 on first run so getHighScore finds a stored value. This put is
        // not flushed here, so it is only written out once something flushes, such as
        // setHighScore.
        if(!prefs.contains("highScore")){
            prefs.putInteger("highScore", 0);
        }

    }


    /**
     * Requires every texture queued by load to have finished loading in the manager, because each
     * get below fails otherwise. Each sheet is filtered with Nearest and sliced using divider.
     */
    public static void loadRegions(){



        ///------ ACTOR ------\\\

        //Gump

        gum_texture2 = manager.get("data/gump.png",Texture.class);
        gum_texture2.setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);

        // The character frame is 280 by 350 at the 1080 size, so at divider 2 it is 140 by 175.
        // getBackground cuts this region again, because one theme uses a different body sheet.
        gumHappy = new TextureRegion(gum_texture2,0,0,280/divider,350/divider);
        gumHappy.flip(false, true);

        ///------ INTERFACE ------\\\
        replayTexture = manager.get("data/replaybutton.png", Texture.class);
        replayTexture.setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);

        // Button sheets hold the released frame at x 0 and the pressed frame right beside it, each
        // 320 square before scaling. The same layout repeats for the leaderboard, share, rate and
        // fb sheets.
        replayButtonUp = new TextureRegion(replayTexture,0,0,320/divider,320/divider);
        replayButtonDown = new TextureRegion(replayTexture,320/divider,0,320/divider,320/divider);

        replayButtonUp.flip(false, true);
        replayButtonDown.flip(false, true);


        LBTexture = manager.get("data/leaderboardbutton.png", Texture.class);
        LBTexture.setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);

        LBButtonUp = new TextureRegion(LBTexture,0,0,320/divider,320/divider);
        LBButtonDown = new TextureRegion(LBTexture,320/divider,0,320/divider,320/divider);

        LBButtonUp.flip(false, true);
        LBButtonDown.flip(false, true);



        ShareTexture = manager.get("data/sharebutton.png", Texture.class);
        ShareTexture.setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);

        ShareButtonUp = new TextureRegion(ShareTexture,0,0,320/divider,320/divider);
        ShareButtonDown = new TextureRegion(ShareTexture,320/divider,0,320/divider,320/divider);

        ShareButtonUp.flip(false, true);
        ShareButtonDown.flip(false, true);


        RateTexture = manager.get("data/ratebutton.png", Texture.class);
        RateTexture.setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);

        RateButtonUp = new TextureRegion(RateTexture,0,0,320/divider,320/divider);
        RateButtonDown = new TextureRegion(RateTexture,320/divider,0,320/divider,320/divider);

        RateButtonUp.flip(false, true);
        RateButtonDown.flip(false, true);


        FBTexture = manager.get("data/fbbutton.png", Texture.class);
        FBTexture.setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);

        FBButtonUp = new TextureRegion(FBTexture,0,0,320/divider,320/divider);
        FBButtonDown = new TextureRegion(FBTexture,320/divider,0,320/divider,320/divider);

        FBButtonUp.flip(false, true);
        FBButtonDown.flip(false, true);



        NewTexture = manager.get("data/new_icon.png", Texture.class);
        NewTexture.setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);

        // 101/divider truncates, so the label is 25 by 25 at divider 4 and 50 by 50 at divider 2.
        NewLabel = new TextureRegion(NewTexture,0,0,100/divider,101/divider);
        NewLabel.flip(false, true);

        //Font

        FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("data/OpenSans-Bold.ttf"));
        FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        // The size is fixed at 180 pixels and, unlike the region slices, is not divided by
        // divider.
        parameter.size = 180;
        parameter.flip = false;
        font = generator.generateFont(parameter);
        // The generator is no longer needed once the font has been built from it, so it is
        // released immediately.
        generator.dispose();






        ///------ MENU ------\\\


        // Logos

        howtoTexture = manager.get("data/howto.png", Texture.class);
        howtoTexture.setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);

        howto = new TextureRegion(howtoTexture);
        howto.flip(false, true);



        //Others

        water_texture = manager.get("data/water.png", Texture.class);
        water_texture.setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);

        water1 = new TextureRegion(water_texture);
        water1.flip(false, true);



        ///------ ANIMATION ------\\\

        deadTexture = manager.get("data/dead_01.png", Texture.class);
        deadTexture.setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);

        deadTexture2 = manager.get("data/dead_02.png", Texture.class);
        deadTexture2.setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);

        // Eleven 500-pixel square frames, five from the first sheet at x 0 to 2000 and six from
        // the second at x 0 to 2500, all scaled by divider. At divider 4, frame 11 therefore
        // starts at x 625 and is 125 pixels square.
        dead1 = new TextureRegion(deadTexture,0,0,500/divider,500/divider);
        dead1.flip(false, true);
        dead2 = new TextureRegion(deadTexture,500/divider,0,500/divider,500/divider);
        dead2.flip(false, true);
        dead3 = new TextureRegion(deadTexture, 1000/divider,0,500/divider,500/divider);
        dead3.flip(false, true);
        dead4 = new TextureRegion(deadTexture, 1500/divider,0,500/divider,500/divider);
        dead4.flip(false, true);
        dead5 = new TextureRegion(deadTexture,  2000/divider,0,500/divider,500/divider);
        dead5.flip(false, true);
        dead6 = new TextureRegion(deadTexture2, 0,0,500/divider,500/divider);
        dead6.flip(false, true);
        dead7 = new TextureRegion(deadTexture2, 500/divider,0,500/divider,500/divider);
        dead7.flip(false, true);
        dead8 = new TextureRegion(deadTexture2, 1000/divider,0,500/divider,500/divider);
        dead8.flip(false, true);
        dead9 = new TextureRegion(deadTexture2, 1500/divider,0,500/divider,500/divider);
        dead9.flip(false, true);
        dead10 = new TextureRegion(deadTexture2, 2000/divider,0,500/divider,500/divider);
        dead10.flip(false, true);
        dead11 = new TextureRegion(deadTexture2, 2500/divider,0,500/divider,500/divider);
        dead11.flip(false, true);

        TextureRegion[] dead = {dead1, dead2, dead3, dead4, dead5, dead6, dead7, dead8, dead9, dead10, dead11,
        };

        // 0.02 seconds per frame over eleven frames plays once in 0.22 seconds; NORMAL holds the
        // last frame instead of looping.
        deadAnimation = new Animation(0.02f, dead);
        deadAnimation.setPlayMode(Animation.PlayMode.NORMAL);


    }


    /**
     * Loads a theme synchronously: each case queues its files and blocks on finishLoading before
     * fetching them. Values other than 1 to 5 only record the number and leave every texture,
     * region and colour from before unchanged.
     */
    public static void getBackground(int backgroundCounter){

        // Recorded before the switch, so an unknown number is stored too, and disposeBackground
        // then unloads no theme paths for it.
        background = backgroundCounter;

        switch (backgroundCounter) {

            case 1:

                manager.load("data/bg6.jpg", Texture.class);
                manager.load("data/bg6_crate.jpg", Texture.class);
                manager.load("data/gump.png",Texture.class);

                manager.finishLoading();

                bg_texture = manager.get("data/bg6.jpg", Texture.class);
                bg_texture.setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);

                bg = new TextureRegion(bg_texture);
                bg.flip(false, true);

                block_70x70 = manager.get("data/bg6_crate.jpg", Texture.class);
                block_70x70.setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);

                block = new TextureRegion(block_70x70);
                block.flip(false, true);


                // The body region is rebuilt in every theme because theme 3 swaps in a different
                // body sheet; the other themes fetch gump.png again.
                gum_texture2 = manager.get("data/gump.png",Texture.class);
                gum_texture2.setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);

                gumHappy = new TextureRegion(gum_texture2,0,0,280/divider,350/divider);
                gumHappy.flip(false, true);


                // These are the first theme's colour triples; r2, g2, b2 stay the same across all
                // five themes.
                r = 0;
                g = 143;
                b = 211;

                r2 = 50;
                g2 = 173;
                b2 = 214;

                break;


            case 2:

                manager.load("data/bg2.jpg", Texture.class);
                manager.load("data/bg2_blok.png", Texture.class);
                manager.load("data/gump.png",Texture.class);
                manager.load("data/gump_winter_02.png",Texture.class);
                manager.finishLoading();

                bg_texture = manager.get("data/bg2.jpg", Texture.class);
                bg_texture.setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);

                bg = new TextureRegion(bg_texture);
                bg.flip(false, true);

                block_70x70 = manager.get("data/bg2_blok.png", Texture.class);
                block_70x70.setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);

                block = new TextureRegion(block_70x70);
                block.flip(false, true);


                gum_texture2 = manager.get("data/gump.png",Texture.class);
                gum_texture2.setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);

                gumHappy = new TextureRegion(gum_texture2,0,0,280/divider,350/divider);
                gumHappy.flip(false, true);

                // Only themes 2, 4 and 5 assign gump_extra_texture and gump_extra.
                gump_extra_texture = manager.get("data/gump_winter_02.png",Texture.class);
                gump_extra_texture.setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);

                gump_extra = new TextureRegion(gump_extra_texture);
                gump_extra.flip(false, true);


                r = 0;
                g = 38;
                b = 77;

                r2 = 50;
                g2 = 173;
                b2 = 214;

                break;


            case 3:

                manager.load("data/bg3.jpg", Texture.class);
                manager.load("data/bg3_blok.png", Texture.class);

                manager.load("data/gump_sun.png",Texture.class);
                manager.finishLoading();

                bg_texture = manager.get("data/bg3.jpg", Texture.class);
                bg_texture.setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);

                bg = new TextureRegion(bg_texture);
                bg.flip(false, true);

                block_70x70 = manager.get("data/bg3_blok.png", Texture.class);
                block_70x70.setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);

                block = new TextureRegion(block_70x70);
                block.flip(false, true);


                // Theme 3 replaces the body sheet itself rather than adding an extra layer, so
                // gum_texture2 points at gump_sun.png until another theme is chosen.
                gum_texture2 = manager.get("data/gump_sun.png",Texture.class);
                gum_texture2.setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);

                gumHappy = new TextureRegion(gum_texture2,0,0,280/divider,350/divider);
                gumHappy.flip(false, true);

                r = 65;
                g = 226;
                b = 255;

                r2 = 50;
                g2 = 173;
                b2 = 214;

                break;


            case 4:

                manager.load("data/bg4.jpg", Texture.class);
                manager.load("data/bg4_blok.png", Texture.class);

                manager.load("data/gump.png",Texture.class);
                manager.load("data/gump_bandana.png",Texture.class);
                manager.finishLoading();

                bg_texture = manager.get("data/bg4.jpg", Texture.class);
                bg_texture.setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);

                bg = new TextureRegion(bg_texture);
                bg.flip(false, true);

                block_70x70 = manager.get("data/bg4_blok.png", Texture.class);
                block_70x70.setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);

                block = new TextureRegion(block_70x70);
                block.flip(false, true);


                gum_texture2 = manager.get("data/gump.png",Texture.class);
                gum_texture2.setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);
                gumHappy = new TextureRegion(gum_texture2,0,0,280/divider,350/divider);
                gumHappy.flip(false, true);


                gump_extra_texture = manager.get("data/gump_bandana.png",Texture.class);
                gump_extra_texture.setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);

                gump_extra = new TextureRegion(gump_extra_texture);
                gump_extra.flip(false, true);

                r = 227;
                g = 174;
                b = 65;

                r2 = 50;
                g2 = 173;
                b2 = 214;

                break;

            case 5:

                manager.load("data/bg9.jpg", Texture.class);
                // Theme 5 reuses theme 3's block image with its own background.
                manager.load("data/bg3_blok.png", Texture.class);

                manager.load("data/gump.png",Texture.class);
                manager.load("data/gump_cap.png",Texture.class);
                manager.finishLoading();


                bg_texture = manager.get("data/bg9.jpg", Texture.class);
                bg_texture.setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);

                bg = new TextureRegion(bg_texture);
                bg.flip(false, true);

                block_70x70 = manager.get("data/bg3_blok.png", Texture.class);
                block_70x70.setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);

                block = new TextureRegion(block_70x70);
                block.flip(false, true);


                gum_texture2 = manager.get("data/gump.png",Texture.class);
                gum_texture2.setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);
                gumHappy = new TextureRegion(gum_texture2,0,0,280/divider,350/divider);
                gumHappy.flip(false, true);


                gump_extra_texture = manager.get("data/gump_cap.png",Texture.class);
                gump_extra_texture.setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);

                gump_extra = new TextureRegion(gump_extra_texture);
                gump_extra.flip(false, true);

                r = 60;
                g = 181;
                b = 251;

                r2 = 50;
                g2 = 173;
                b2 = 214;

                break;



            default:

                break;


        }

    }


    /**
     * Stores the value and flushes at once so it survives the app closing. No comparison with the
     * old score is made here, so the caller decides whether it is higher.
     */
    public static void setHighScore(int val){

        prefs.putInteger("highScore", val);
        prefs.flush();

    }



    /**
     * Reads the value seeded in load, so prefs must already have been created.
     */
    public static int getHighScore(){

        return prefs.getInteger("highScore");

    }



    /**
     * Needs load, loadRegions and a getBackground call with a theme from 1 to 5 to have run first,
     * because it calls dispose on each field directly and a field never assigned is null. The
     * individual textures are disposed before the manager, and the font on its own.
     */
    public static void dispose() {

        gum_texture2.dispose();

        replayTexture.dispose();
        LBTexture.dispose();
        ShareTexture.dispose();
        RateTexture.dispose();
        FBTexture.dispose();
        NewTexture.dispose();

        howtoTexture.dispose();

        deadTexture.dispose();
        deadTexture2.dispose();


        bg_texture.dispose();
        block_70x70.dispose();
        water_texture.dispose();

        // Uses the same theme list that assigns gump_extra_texture, so themes 1 and 3 skip it.
        if(background == 2 || background == 4 || background == 5){
            gump_extra_texture.dispose();
        }


        manager.dispose();

        font.dispose();

    }


    /**
     * Releases the current theme before another getBackground call. The textures are disposed,
     * then the theme's paths are unloaded from the manager so that a later load of the same paths
     * starts again. It must follow a getBackground call with a theme from 1 to 5.
     */
    public static void disposeBackground(){

        bg_texture.dispose();
        block_70x70.dispose();

        if(background == 2 || background == 4 || background == 5){
            gump_extra_texture.dispose();
        }

        // gump.png is not unloaded here because load() and loadRegions() also use it.
        if(background == 1){

            manager.unload("data/bg6.jpg");
            manager.unload("data/bg6_crate.jpg");

        }

        if(background == 2){

            manager.unload("data/bg2.jpg");
            manager.unload("data/bg2_blok.png");
            manager.unload("data/gump_winter_02.png");

        }

        if(background == 3){

            manager.unload("data/bg3.jpg");
            manager.unload("data/bg3_blok.png");
            manager.unload("data/gump_sun.png");

        }

        if(background == 4){

            manager.unload("data/bg4.jpg");
            manager.unload("data/bg4_blok.png");
            manager.unload("data/gump_bandana.png");

        }

        if(background == 5){

            manager.unload("data/bg9.jpg");
            // bg3_blok.png is shared with theme 3, so it is unloaded under either theme.
            manager.unload("data/bg3_blok.png");
            manager.unload("data/gump_cap.png");

        }

    }

}
