/*
 * Acts as the launch screen. onCreate applies a font from assets to two title views, configures
 * billing with one one-time product and two subscription products, then registers and at once
 * launches a request for several permissions: the image-media set on API 33 and above, the storage
 * set below it. The result reaches onPermissionResult through the static bridge
 * permissionResultCallback, and only a full grant calls openMainActivity. That method runs
 * insertFixedFaces, which fills the database with preset faces, their layer rows, sample
 * characters and background templates when no "FIXED" face exists yet, then starts MainActivity
 * and finishes this screen. A denial leaves the splash up with a Snackbar.
 */
package com.zalvato.caricatureCartoonsToon.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions;

import app.billing.BillingManagerImpl;
import app.core.AdPolicy;
import app.db.DatabaseHelper;

import app.face.AvatarItem;
import app.face.FaceTemplate;

import app.sticker.StickerData;
import app.sticker.StickerInfo;

import app.template.BackgroundTemplate;

import com.google.android.material.snackbar.Snackbar;
import com.zalvato.caricatureCartoonsToon.LayoutIdResources;
import com.zalvato.caricatureCartoonsToon.StringIdResources;
import com.zalvato.caricatureCartoonsToon.ViewIdResources;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the two title views, the Snackbar anchor and the permission launcher. Every field is
 * filled during onCreate, and the permission callback and the seeding method read that state
 * later.
 */
public final class SplashActivity extends androidx.appcompat.app.AppCompatActivity {
    /**
     * Requested below API 33. Both arrays include CAMERA, so on every Android version a camera
     * denial alone is enough to keep the user on this screen.
     */
    private final String[] storagePermissions = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};
    /**
     * Requested on API 33 and above, where READ_MEDIA_IMAGES is asked for in place of the storage
     * write permission.
     */
    private final String[] mediaPermissions = {"android.permission.READ_MEDIA_IMAGES", "android.permission.CAMERA"};

    /**
     * Assigned by registerPermissionLauncher during onCreate and null before that, so launch must
     * not be called earlier. It is a raw type, and the lambda casts the result it receives to Map.
     */
    private androidx.activity.result.ActivityResultLauncher permissionLauncher;
    /**
     * Public, but normally read through getMaker and written through setMaker. The getter throws
     * if onCreate has not assigned it yet.
     */
    public TextView maker;
    public TextView anime;
    /**
     * Anchor view for the denial Snackbar. onCreate assigns it before the permission request is
     * launched, and onPermissionResult checks it for null before using it.
     */
    private LinearLayout parentLayout;

    /**
     * Static entry point that the launcher lambda calls. It only forwards to the private handler.
     * The map is expected to map each requested permission name to a Boolean grant flag.
     */
    public static void permissionResultCallback(SplashActivity activity, Map map) {
        onPermissionResult(activity, map);
    }

    // Seeds the database with the built-in face presets and sample stickers, once.
    private final boolean insertFixedFaces() {
        // One helper instance serves the emptiness check and every insert below. It is closed at
        // the end of the method on both the skip path and the seed path.
        DatabaseHelper dh = DatabaseHelper.getInstance(this);
        // The guard looks only at rows of type "FIXED". The "FREE FACE" presets, sample characters
        // and templates are inserted inside the same else branch, so they are seeded together with
        // the fixed faces or not at all. Once any FIXED face exists, each later launch skips the
        // whole block.
        ArrayList list = dh.getFacesByType("FIXED");
        // A non-empty list means an earlier launch already seeded the database, so nothing is
        // inserted. Only a log line is written.
        if (list.size() != 0) {
            Log.i("MainActivity", "already have fixed Face");
        } else {
            // Every preset follows one pattern. insertFaceMaster returns the new row id as a long,
            // and each following insertFaceSticker row passes that id narrowed with (int), so the
            // layer rows must come straight after their master. rowFaceId is overwritten by the
            // next preset. The narrowing keeps only the low 32 bits, so it depends on ids staying
            // below 2^31. The int before the last AvatarItem argument counts 0, 1, 2, ... in
            // insertion order within each face.
            long rowFaceId = dh.insertFaceMaster(new FaceTemplate("FIXED", "", "MALE", "0-3", "#E3A980", 657, 730));
            // After the face id and the layer type, AvatarItem takes eleven string slots.
            // FACE_SHAPE fills slots 1 and 2 with a face name and its matching "faceline" name and
            // leaves the other nine empty. The 657, 730 pair repeats the size given to the
            // FaceTemplate above, as it does on every layer row in this method.
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_SHAPE", "sbface1", "sbfaceline1", "", "", "", "", "", "", "", "", "", 176.41667F, 135.05F, 298, 354, 657, 730, "#E3A980", 0.0F, false, false, 0, ""));
            // In the fixed presets, FACE_IMAGE rows leave all eleven string slots empty and end
            // with "gallery". The free presets further down fill slots 3 and 4 of this row type
            // instead.
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_IMAGE", "", "", "", "", "", "", "", "", "", "", "", 224.82993F, 236.0F, 196, 252, 657, 730, "", 0.0F, false, false, 1, "gallery"));
            // HAIR fills slots 5 and 6 with a hair name and the same name with "_back" appended.
            // This row passes "#1F1F1F" as its colour, while many other HAIR rows pass an empty
            // string.
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAIR", "", "", "", "", "sbhair9", "sbhair9_back", "", "", "", "", "", 187.0F, 115.0F, 286, 240, 657, 730, "#1F1F1F", 0.0F, false, false, 2, ""));
            // USER_CUTOUT puts "men_cloth" in slot 11 and passes 0, 0 for both floats and 657, 730
            // for both int pairs. Every preset has this row at index 3, the female presets
            // included.
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "USER_CUTOUT", "", "", "", "", "", "", "", "", "", "", "men_cloth", 0.0F, 0.0F, 657, 730, 657, 730, "", 0.0F, false, false, 3, ""));
            // Second male "0-3" preset. It uses sbface2 with the 145, 111, 245, 291 shape values
            // shared by most presets, where the first preset's sbface1 used 176.41667, 135.05,
            // 298, 354. Its hair sbhair1 passes an empty colour.
            rowFaceId = dh.insertFaceMaster(new FaceTemplate("FIXED", "", "MALE", "0-3", "#E3A980", 657, 730));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_SHAPE", "sbface2", "sbfaceline2", "", "", "", "", "", "", "", "", "", 145.0F, 111.0F, 245, 291, 657, 730, "#E3A980", 0.0F, false, false, 0, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_IMAGE", "", "", "", "", "", "", "", "", "", "", "", 224.82993F, 236.0F, 196, 252, 657, 730, "", 0.0F, false, false, 1, "gallery"));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAIR", "", "", "", "", "sbhair1", "sbhair1_back", "", "", "", "", "", 161.0F, 129.47314F, 311, 238, 657, 730, "", 0.0F, false, false, 2, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "USER_CUTOUT", "", "", "", "", "", "", "", "", "", "", "men_cloth", 0.0F, 0.0F, 657, 730, 657, 730, "", 0.0F, false, false, 3, ""));
            // Third preset: sbface3 with sbhair2 in "#1F1F1F" and no extra layers. The preset at
            // 91 repeats these four layers and adds a hat.
            rowFaceId = dh.insertFaceMaster(new FaceTemplate("FIXED", "", "MALE", "0-3", "#E3A980", 657, 730));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_SHAPE", "sbface3", "sbfaceline3", "", "", "", "", "", "", "", "", "", 145.0F, 111.0F, 245, 291, 657, 730, "#E3A980", 0.0F, false, false, 0, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_IMAGE", "", "", "", "", "", "", "", "", "", "", "", 224.82993F, 236.0F, 196, 252, 657, 730, "", 0.0F, false, false, 1, "gallery"));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAIR", "", "", "", "", "sbhair2", "sbhair2_back", "", "", "", "", "", 212.0F, 155.0F, 229, 172, 657, 730, "#1F1F1F", 0.0F, false, false, 2, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "USER_CUTOUT", "", "", "", "", "", "", "", "", "", "", "men_cloth", 0.0F, 0.0F, 657, 730, 657, 730, "", 0.0F, false, false, 3, ""));
            // Same sbface3 shape as the previous preset, but FACE_IMAGE moves to 233.82993,
            // 235.14154. The preset adds a fifth layer at index 4.
            rowFaceId = dh.insertFaceMaster(new FaceTemplate("FIXED", "", "MALE", "0-3", "#E3A980", 657, 730));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_SHAPE", "sbface3", "sbfaceline3", "", "", "", "", "", "", "", "", "", 145.0F, 111.0F, 245, 291, 657, 730, "#E3A980", 0.0F, false, false, 0, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_IMAGE", "", "", "", "", "", "", "", "", "", "", "", 233.82993F, 235.14154F, 196, 252, 657, 730, "", 0.0F, false, false, 1, "gallery"));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAIR", "", "", "", "", "sbhair6", "sbhair6_back", "", "", "", "", "", 208.0F, 163.0F, 233, 151, 657, 730, "#1F1F1F", 0.0F, false, false, 2, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "USER_CUTOUT", "", "", "", "", "", "", "", "", "", "", "men_cloth", 0.0F, 0.0F, 657, 730, 657, 730, "", 0.0F, false, false, 3, ""));
            // GLASSES fills string slot 8 only. This row uses sunglasses24 with the 215, 83 int
            // pair that most glasses rows share.
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "GLASSES", "", "", "", "", "", "", "", "sunglasses24", "", "", "", 222.35F, 293.80002F, 215, 83, 657, 730, "", 0.0F, false, false, 4, ""));
            // sbface14 with sbhair12 and a sunglasses37 layer at index 4. The FACE_IMAGE values
            // are the same as in the preset before it.
            rowFaceId = dh.insertFaceMaster(new FaceTemplate("FIXED", "", "MALE", "0-3", "#E3A980", 657, 730));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_SHAPE", "sbface14", "sbfaceline14", "", "", "", "", "", "", "", "", "", 145.0F, 111.0F, 245, 291, 657, 730, "#E3A980", 0.0F, false, false, 0, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_IMAGE", "", "", "", "", "", "", "", "", "", "", "", 233.82993F, 235.14154F, 196, 252, 657, 730, "", 0.0F, false, false, 1, "gallery"));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAIR", "", "", "", "", "sbhair12", "sbhair12_back", "", "", "", "", "", 181.0F, 147.0F, 286, 169, 657, 730, "#1F1F1F", 0.0F, false, false, 2, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "USER_CUTOUT", "", "", "", "", "", "", "", "", "", "", "men_cloth", 0.0F, 0.0F, 657, 730, 657, 730, "", 0.0F, false, false, 3, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "GLASSES", "", "", "", "", "", "", "", "sunglasses37", "", "", "", 219.35F, 292.80002F, 215, 83, 657, 730, "", 0.0F, false, false, 4, ""));
            // sbface3 again, with FACE_IMAGE at 229.82993, 241.14154 and sbhair14. It has only the
            // four base layers.
            rowFaceId = dh.insertFaceMaster(new FaceTemplate("FIXED", "", "MALE", "0-3", "#E3A980", 657, 730));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_SHAPE", "sbface3", "sbfaceline3", "", "", "", "", "", "", "", "", "", 145.0F, 111.0F, 245, 291, 657, 730, "#E3A980", 0.0F, false, false, 0, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_IMAGE", "", "", "", "", "", "", "", "", "", "", "", 229.82993F, 241.14154F, 196, 252, 657, 730, "", 0.0F, false, false, 1, "gallery"));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAIR", "", "", "", "", "sbhair14", "sbhair14_back", "", "", "", "", "", 197.0F, 136.0F, 258, 210, 657, 730, "#1F1F1F", 0.0F, false, false, 2, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "USER_CUTOUT", "", "", "", "", "", "", "", "", "", "", "men_cloth", 0.0F, 0.0F, 657, 730, 657, 730, "", 0.0F, false, false, 3, ""));
            // Same shape, image and hair rows as the preset at 69, plus a hat. Nothing checks for
            // near-duplicates, so both are stored as separate masters with their own ids.
            rowFaceId = dh.insertFaceMaster(new FaceTemplate("FIXED", "", "MALE", "0-3", "#E3A980", 657, 730));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_SHAPE", "sbface3", "sbfaceline3", "", "", "", "", "", "", "", "", "", 145.0F, 111.0F, 245, 291, 657, 730, "#E3A980", 0.0F, false, false, 0, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_IMAGE", "", "", "", "", "", "", "", "", "", "", "", 224.82993F, 236.0F, 196, 252, 657, 730, "", 0.0F, false, false, 1, "gallery"));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAIR", "", "", "", "", "sbhair2", "sbhair2_back", "", "", "", "", "", 212.0F, 155.0F, 229, 172, 657, 730, "#1F1F1F", 0.0F, false, false, 2, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "USER_CUTOUT", "", "", "", "", "", "", "", "", "", "", "men_cloth", 0.0F, 0.0F, 657, 730, 657, 730, "", 0.0F, false, false, 3, ""));
            // HAT fills string slot 10 only. cap34 uses the 379, 209 int pair that several other
            // cap rows repeat.
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAT", "", "", "", "", "", "", "", "", "", "cap34", "", 142.70001F, 98.100006F, 379, 209, 657, 730, "", 0.0F, false, false, 4, ""));
            // sbface2 with sbhair10 and a cap27 hat. The hat keeps the 379, 209 pair of the cap34
            // row but has its own two float values.
            rowFaceId = dh.insertFaceMaster(new FaceTemplate("FIXED", "", "MALE", "0-3", "#E3A980", 657, 730));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_SHAPE", "sbface2", "sbfaceline2", "", "", "", "", "", "", "", "", "", 145.0F, 111.0F, 245, 291, 657, 730, "#E3A980", 0.0F, false, false, 0, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_IMAGE", "", "", "", "", "", "", "", "", "", "", "", 224.82993F, 236.0F, 196, 252, 657, 730, "", 0.0F, false, false, 1, "gallery"));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAIR", "", "", "", "", "sbhair10", "sbhair10_back", "", "", "", "", "", 197.4812F, 161.4812F, 259, 191, 657, 730, "#1F1F1F", 0.0F, false, false, 2, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "USER_CUTOUT", "", "", "", "", "", "", "", "", "", "", "men_cloth", 0.0F, 0.0F, 657, 730, 657, 730, "", 0.0F, false, false, 3, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAT", "", "", "", "", "", "", "", "", "", "cap27", "", 164.70001F, 112.100006F, 379, 209, 657, 730, "", 0.0F, false, false, 4, ""));
            // The template colour here is "#DBA37C", yet the FACE_SHAPE row still passes
            // "#E3A980". The two colour strings are stored independently, so changing one never
            // updates the other.
            rowFaceId = dh.insertFaceMaster(new FaceTemplate("FIXED", "", "MALE", "0-3", "#DBA37C", 657, 730));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_SHAPE", "sbface10", "sbfaceline10", "", "", "", "", "", "", "", "", "", 145.0F, 111.0F, 245, 291, 657, 730, "#E3A980", 0.0F, false, false, 0, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_IMAGE", "", "", "", "", "", "", "", "", "", "", "", 233.82993F, 236.64154F, 196, 252, 657, 730, "", 0.0F, false, false, 1, "gallery"));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAIR", "", "", "", "", "sbhair8", "sbhair8_back", "", "", "", "", "", 175.0F, 139.0F, 294, 202, 657, 730, "#1F1F1F", 0.0F, false, false, 2, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "USER_CUTOUT", "", "", "", "", "", "", "", "", "", "", "men_cloth", 0.0F, 0.0F, 657, 730, 657, 730, "", 0.0F, false, false, 3, ""));
            // Last male "0-3" preset. Its sunglasses38 row uses 227, 95 instead of the 215, 83
            // pair that most glasses rows carry.
            rowFaceId = dh.insertFaceMaster(new FaceTemplate("FIXED", "", "MALE", "0-3", "#E3A980", 657, 730));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_SHAPE", "sbface3", "sbfaceline3", "", "", "", "", "", "", "", "", "", 145.0F, 111.0F, 245, 291, 657, 730, "#E3A980", 0.0F, false, false, 0, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_IMAGE", "", "", "", "", "", "", "", "", "", "", "", 229.82993F, 241.14154F, 196, 252, 657, 730, "", 0.0F, false, false, 1, "gallery"));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAIR", "", "", "", "", "sbhair5", "sbhair5_back", "", "", "", "", "", 187.85F, 135.22052F, 296, 211, 657, 730, "#1F1F1F", 0.0F, false, false, 2, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "USER_CUTOUT", "", "", "", "", "", "", "", "", "", "", "men_cloth", 0.0F, 0.0F, 657, 730, 657, 730, "", 0.0F, false, false, 3, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "GLASSES", "", "", "", "", "", "", "", "sunglasses38", "", "", "", 214.0F, 293.0F, 227, 95, 657, 730, "", 0.0F, false, false, 4, ""));
            // The fourth FaceTemplate argument changes to "4-14", and the other template values
            // stay as before. Shapes switch to the mb-prefixed names, and FACE_IMAGE uses 232,
            // 227, 198, 254 across most of this group.
            rowFaceId = dh.insertFaceMaster(new FaceTemplate("FIXED", "", "MALE", "4-14", "#E3A980", 657, 730));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_SHAPE", "mbface5", "mbfaceline5", "", "", "", "", "", "", "", "", "", 145.0F, 111.0F, 245, 291, 657, 730, "#E3A980", 0.0F, false, false, 0, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_IMAGE", "", "", "", "", "", "", "", "", "", "", "", 232.0F, 227.0F, 198, 254, 657, 730, "", 0.0F, false, false, 1, "gallery"));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAIR", "", "", "", "", "mbhair3", "mbhair3_back", "", "", "", "", "", 170.0F, 116.0F, 313, 228, 657, 730, "", 0.0F, false, false, 2, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "USER_CUTOUT", "", "", "", "", "", "", "", "", "", "", "men_cloth", 0.0F, 0.0F, 657, 730, 657, 730, "", 0.0F, false, false, 3, ""));
            // mbface8 with mbhair12 and sunglasses7. Here the hair row passes an empty colour, as
            // every hair row in this group does.
            rowFaceId = dh.insertFaceMaster(new FaceTemplate("FIXED", "", "MALE", "4-14", "#E3A980", 657, 730));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_SHAPE", "mbface8", "mbfaceline8", "", "", "", "", "", "", "", "", "", 145.0F, 111.0F, 245, 291, 657, 730, "#E3A980", 0.0F, false, false, 0, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_IMAGE", "", "", "", "", "", "", "", "", "", "", "", 232.0F, 227.0F, 198, 254, 657, 730, "", 0.0F, false, false, 1, "gallery"));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAIR", "", "", "", "", "mbhair12", "mbhair12_back", "", "", "", "", "", 162.0F, 123.0F, 332, 215, 657, 730, "", 0.0F, false, false, 2, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "USER_CUTOUT", "", "", "", "", "", "", "", "", "", "", "men_cloth", 0.0F, 0.0F, 657, 730, 657, 730, "", 0.0F, false, false, 3, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "GLASSES", "", "", "", "", "", "", "", "sunglasses7", "", "", "", 223.35F, 286.80002F, 215, 83, 657, 730, "", 0.0F, false, false, 4, ""));
            // mbface8 again, with mbhair1 and sunglasses15 at 219.35, 274.80002.
            rowFaceId = dh.insertFaceMaster(new FaceTemplate("FIXED", "", "MALE", "4-14", "#E3A980", 657, 730));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_SHAPE", "mbface8", "mbfaceline8", "", "", "", "", "", "", "", "", "", 145.0F, 111.0F, 245, 291, 657, 730, "#E3A980", 0.0F, false, false, 0, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_IMAGE", "", "", "", "", "", "", "", "", "", "", "", 232.0F, 227.0F, 198, 254, 657, 730, "", 0.0F, false, false, 1, "gallery"));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAIR", "", "", "", "", "mbhair1", "mbhair1_back", "", "", "", "", "", 169.47531F, 99.0F, 284, 246, 657, 730, "", 0.0F, false, false, 2, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "USER_CUTOUT", "", "", "", "", "", "", "", "", "", "", "men_cloth", 0.0F, 0.0F, 657, 730, 657, 730, "", 0.0F, false, false, 3, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "GLASSES", "", "", "", "", "", "", "", "sunglasses15", "", "", "", 219.35F, 274.80002F, 215, 83, 657, 730, "", 0.0F, false, false, 4, ""));
            // mbface8 with mbhair7 and sunglasses10. The next preset starts from exactly these
            // five layers.
            rowFaceId = dh.insertFaceMaster(new FaceTemplate("FIXED", "", "MALE", "4-14", "#E3A980", 657, 730));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_SHAPE", "mbface8", "mbfaceline8", "", "", "", "", "", "", "", "", "", 145.0F, 111.0F, 245, 291, 657, 730, "#E3A980", 0.0F, false, false, 0, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_IMAGE", "", "", "", "", "", "", "", "", "", "", "", 232.0F, 227.0F, 198, 254, 657, 730, "", 0.0F, false, false, 1, "gallery"));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAIR", "", "", "", "", "mbhair7", "mbhair7_back", "", "", "", "", "", 171.46667F, 123.55F, 318, 200, 657, 730, "", 0.0F, false, false, 2, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "USER_CUTOUT", "", "", "", "", "", "", "", "", "", "", "men_cloth", 0.0F, 0.0F, 657, 730, 657, 730, "", 0.0F, false, false, 3, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "GLASSES", "", "", "", "", "", "", "", "sunglasses10", "", "", "", 224.0F, 277.0F, 215, 83, 657, 730, "", 0.0F, false, false, 4, ""));
            // Identical to the previous preset up to GLASSES, then adds HAT cap10. Because GLASSES
            // already took index 4, the counter goes on to 5 for the hat.
            rowFaceId = dh.insertFaceMaster(new FaceTemplate("FIXED", "", "MALE", "4-14", "#E3A980", 657, 730));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_SHAPE", "mbface8", "mbfaceline8", "", "", "", "", "", "", "", "", "", 145.0F, 111.0F, 245, 291, 657, 730, "#E3A980", 0.0F, false, false, 0, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_IMAGE", "", "", "", "", "", "", "", "", "", "", "", 232.0F, 227.0F, 198, 254, 657, 730, "", 0.0F, false, false, 1, "gallery"));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAIR", "", "", "", "", "mbhair7", "mbhair7_back", "", "", "", "", "", 171.46667F, 123.55F, 318, 200, 657, 730, "", 0.0F, false, false, 2, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "USER_CUTOUT", "", "", "", "", "", "", "", "", "", "", "men_cloth", 0.0F, 0.0F, 657, 730, 657, 730, "", 0.0F, false, false, 3, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "GLASSES", "", "", "", "", "", "", "", "sunglasses10", "", "", "", 224.0F, 277.0F, 215, 83, 657, 730, "", 0.0F, false, false, 4, ""));
            // The index is 5 here, not 4, since this is the sixth layer of the face.
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAT", "", "", "", "", "", "", "", "", "", "cap10", "", 135.70001F, 77.100006F, 379, 209, 657, 730, "", 0.0F, false, false, 5, ""));
            // mbhair7 again, but with sunglasses12 and the cap40 hat at 138.7, 51.100002 as its
            // index-5 layer.
            rowFaceId = dh.insertFaceMaster(new FaceTemplate("FIXED", "", "MALE", "4-14", "#E3A980", 657, 730));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_SHAPE", "mbface8", "mbfaceline8", "", "", "", "", "", "", "", "", "", 145.0F, 111.0F, 245, 291, 657, 730, "#E3A980", 0.0F, false, false, 0, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_IMAGE", "", "", "", "", "", "", "", "", "", "", "", 232.0F, 227.0F, 198, 254, 657, 730, "", 0.0F, false, false, 1, "gallery"));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAIR", "", "", "", "", "mbhair7", "mbhair7_back", "", "", "", "", "", 171.46667F, 123.55F, 318, 200, 657, 730, "", 0.0F, false, false, 2, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "USER_CUTOUT", "", "", "", "", "", "", "", "", "", "", "men_cloth", 0.0F, 0.0F, 657, 730, 657, 730, "", 0.0F, false, false, 3, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "GLASSES", "", "", "", "", "", "", "", "sunglasses12", "", "", "", 222.35F, 283.80002F, 215, 83, 657, 730, "", 0.0F, false, false, 4, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAT", "", "", "", "", "", "", "", "", "", "cap40", "", 138.7F, 51.100002F, 379, 209, 657, 730, "", 0.0F, false, false, 5, ""));
            // mbface10 with mbhair13 and sunglasses22.
            rowFaceId = dh.insertFaceMaster(new FaceTemplate("FIXED", "", "MALE", "4-14", "#E3A980", 657, 730));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_SHAPE", "mbface10", "mbfaceline10", "", "", "", "", "", "", "", "", "", 145.0F, 111.0F, 245, 291, 657, 730, "#E3A980", 0.0F, false, false, 0, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_IMAGE", "", "", "", "", "", "", "", "", "", "", "", 232.0F, 227.0F, 198, 254, 657, 730, "", 0.0F, false, false, 1, "gallery"));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAIR", "", "", "", "", "mbhair13", "mbhair13_back", "", "", "", "", "", 192.0F, 104.0F, 267, 187, 657, 730, "", 0.0F, false, false, 2, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "USER_CUTOUT", "", "", "", "", "", "", "", "", "", "", "men_cloth", 0.0F, 0.0F, 657, 730, 657, 730, "", 0.0F, false, false, 3, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "GLASSES", "", "", "", "", "", "", "", "sunglasses22", "", "", "", 223.35F, 279.80002F, 215, 83, 657, 730, "", 0.0F, false, false, 4, ""));
            // mbface1 with mbhair11 and no extras. It stops at the four base layers, indexes 0 to
            // 3.
            rowFaceId = dh.insertFaceMaster(new FaceTemplate("FIXED", "", "MALE", "4-14", "#E3A980", 657, 730));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_SHAPE", "mbface1", "mbfaceline1", "", "", "", "", "", "", "", "", "", 145.0F, 111.0F, 245, 291, 657, 730, "#E3A980", 0.0F, false, false, 0, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_IMAGE", "", "", "", "", "", "", "", "", "", "", "", 232.0F, 227.0F, 198, 254, 657, 730, "", 0.0F, false, false, 1, "gallery"));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAIR", "", "", "", "", "mbhair11", "mbhair11_back", "", "", "", "", "", 185.0F, 154.0F, 288, 187, 657, 730, "", 0.0F, false, false, 2, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "USER_CUTOUT", "", "", "", "", "", "", "", "", "", "", "men_cloth", 0.0F, 0.0F, 657, 730, 657, 730, "", 0.0F, false, false, 3, ""));
            // mbface9 with FACE_IMAGE y 230 instead of 227. It borrows sbhair5 from the
            // sb-prefixed set at 188, 109, 302, 217, while the preset at 108 placed the same hair
            // at 187.85, 135.22052, 296, 211. Placement belongs to each row, not to the asset.
            rowFaceId = dh.insertFaceMaster(new FaceTemplate("FIXED", "", "MALE", "4-14", "#E3A980", 657, 730));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_SHAPE", "mbface9", "mbfaceline9", "", "", "", "", "", "", "", "", "", 145.0F, 111.0F, 245, 291, 657, 730, "#E3A980", 0.0F, false, false, 0, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_IMAGE", "", "", "", "", "", "", "", "", "", "", "", 232.0F, 230.0F, 198, 254, 657, 730, "", 0.0F, false, false, 1, "gallery"));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAIR", "", "", "", "", "sbhair5", "sbhair5_back", "", "", "", "", "", 188.0F, 109.0F, 302, 217, 657, 730, "", 0.0F, false, false, 2, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "USER_CUTOUT", "", "", "", "", "", "", "", "", "", "", "men_cloth", 0.0F, 0.0F, 657, 730, 657, 730, "", 0.0F, false, false, 3, ""));
            // mbface9 with lbhair3 and sunglasses38, here with the 215, 83 pair rather than the
            // 227, 95 used at 113.
            rowFaceId = dh.insertFaceMaster(new FaceTemplate("FIXED", "", "MALE", "4-14", "#E3A980", 657, 730));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_SHAPE", "mbface9", "mbfaceline9", "", "", "", "", "", "", "", "", "", 145.0F, 111.0F, 245, 291, 657, 730, "#E3A980", 0.0F, false, false, 0, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_IMAGE", "", "", "", "", "", "", "", "", "", "", "", 232.0F, 230.0F, 198, 254, 657, 730, "", 0.0F, false, false, 1, "gallery"));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAIR", "", "", "", "", "lbhair3", "lbhair3_back", "", "", "", "", "", 204.0F, 91.0F, 246, 248, 657, 730, "", 0.0F, false, false, 2, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "USER_CUTOUT", "", "", "", "", "", "", "", "", "", "", "men_cloth", 0.0F, 0.0F, 657, 730, 657, 730, "", 0.0F, false, false, 3, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "GLASSES", "", "", "", "", "", "", "", "sunglasses38", "", "", "", 219.35F, 285.80002F, 215, 83, 657, 730, "", 0.0F, false, false, 4, ""));
            // The group string becomes "15-29", and FACE_IMAGE moves to 228, 222, 204, 260. The
            // free preset at 622 copies this preset's four layers exactly.
            rowFaceId = dh.insertFaceMaster(new FaceTemplate("FIXED", "", "MALE", "15-29", "#E3A980", 657, 730));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_SHAPE", "mbface10", "mbfaceline10", "", "", "", "", "", "", "", "", "", 145.0F, 111.0F, 245, 291, 657, 730, "#E3A980", 0.0F, false, false, 0, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_IMAGE", "", "", "", "", "", "", "", "", "", "", "", 228.0F, 222.0F, 204, 260, 657, 730, "", 0.0F, false, false, 1, "gallery"));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAIR", "", "", "", "", "lbhair1", "lbhair1_back", "", "", "", "", "", 178.0F, 89.47452F, 300, 266, 657, 730, "", 0.0F, false, false, 2, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "USER_CUTOUT", "", "", "", "", "", "", "", "", "", "", "men_cloth", 0.0F, 0.0F, 657, 730, 657, 730, "", 0.0F, false, false, 3, ""));
            // lbface14 with FACE_IMAGE at 217, 229 and lbhair12. Its sunglasses5 row starts at
            // 221.80667.
            rowFaceId = dh.insertFaceMaster(new FaceTemplate("FIXED", "", "MALE", "15-29", "#E3A980", 657, 730));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_SHAPE", "lbface14", "lbfaceline14", "", "", "", "", "", "", "", "", "", 145.0F, 111.0F, 245, 291, 657, 730, "#E3A980", 0.0F, false, false, 0, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_IMAGE", "", "", "", "", "", "", "", "", "", "", "", 217.0F, 229.0F, 204, 260, 657, 730, "", 0.0F, false, false, 1, "gallery"));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAIR", "", "", "", "", "lbhair12", "lbhair12_back", "", "", "", "", "", 168.33334F, 122.35564F, 283, 194, 657, 730, "", 0.0F, false, false, 2, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "USER_CUTOUT", "", "", "", "", "", "", "", "", "", "", "men_cloth", 0.0F, 0.0F, 657, 730, 657, 730, "", 0.0F, false, false, 3, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "GLASSES", "", "", "", "", "", "", "", "sunglasses5", "", "", "", 221.80667F, 274.80002F, 215, 83, 657, 730, "", 0.0F, false, false, 4, ""));
            // mbface8 with FACE_IMAGE at 224.51932, 234, lbhair15 and sunglasses22.
            rowFaceId = dh.insertFaceMaster(new FaceTemplate("FIXED", "", "MALE", "15-29", "#E3A980", 657, 730));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_SHAPE", "mbface8", "mbfaceline8", "", "", "", "", "", "", "", "", "", 145.0F, 111.0F, 245, 291, 657, 730, "#E3A980", 0.0F, false, false, 0, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_IMAGE", "", "", "", "", "", "", "", "", "", "", "", 224.51932F, 234.0F, 204, 260, 657, 730, "", 0.0F, false, false, 1, "gallery"));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAIR", "", "", "", "", "lbhair15", "lbhair15_back", "", "", "", "", "", 168.0F, 95.0F, 304, 201, 657, 730, "", 0.0F, false, false, 2, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "USER_CUTOUT", "", "", "", "", "", "", "", "", "", "", "men_cloth", 0.0F, 0.0F, 657, 730, 657, 730, "", 0.0F, false, false, 3, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "GLASSES", "", "", "", "", "", "", "", "sunglasses22", "", "", "", 217.35F, 289.80002F, 215, 83, 657, 730, "", 0.0F, false, false, 4, ""));
            // Same shape and image rows as the preset at 173, with lbhair8, whose int pair is
            // square at 260, 260.
            rowFaceId = dh.insertFaceMaster(new FaceTemplate("FIXED", "", "MALE", "15-29", "#E3A980", 657, 730));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_SHAPE", "mbface10", "mbfaceline10", "", "", "", "", "", "", "", "", "", 145.0F, 111.0F, 245, 291, 657, 730, "#E3A980", 0.0F, false, false, 0, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_IMAGE", "", "", "", "", "", "", "", "", "", "", "", 228.0F, 222.0F, 204, 260, 657, 730, "", 0.0F, false, false, 1, "gallery"));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAIR", "", "", "", "", "lbhair8", "lbhair8_back", "", "", "", "", "", 194.0F, 79.0F, 260, 260, 657, 730, "", 0.0F, false, false, 2, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "USER_CUTOUT", "", "", "", "", "", "", "", "", "", "", "men_cloth", 0.0F, 0.0F, 657, 730, 657, 730, "", 0.0F, false, false, 3, ""));
            // lbface14 with FACE_IMAGE at 234, 239, 186, 242. BEARD takes index 4 and GLASSES
            // index 5, so the order of extra layers differs from face to face.
            rowFaceId = dh.insertFaceMaster(new FaceTemplate("FIXED", "", "MALE", "15-29", "#E3A980", 657, 730));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_SHAPE", "lbface14", "lbfaceline14", "", "", "", "", "", "", "", "", "", 145.0F, 111.0F, 245, 291, 657, 730, "#E3A980", 0.0F, false, false, 0, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_IMAGE", "", "", "", "", "", "", "", "", "", "", "", 234.0F, 239.0F, 186, 242, 657, 730, "", 0.0F, false, false, 1, "gallery"));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAIR", "", "", "", "", "lbhair11", "lbhair11_back", "", "", "", "", "", 176.0F, 127.0F, 304, 212, 657, 730, "", 0.0F, false, false, 2, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "USER_CUTOUT", "", "", "", "", "", "", "", "", "", "", "men_cloth", 0.0F, 0.0F, 657, 730, 657, 730, "", 0.0F, false, false, 3, ""));
            // BEARD fills string slot 7 only. It sits between the hair slots and the glasses slot.
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "BEARD", "", "", "", "", "", "", "beard27", "", "", "", "", 216.98334F, 319.43335F, 231, 170, 657, 730, "", 0.0F, false, false, 4, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "GLASSES", "", "", "", "", "", "", "", "sunglasses28", "", "", "", 222.0F, 290.0F, 211, 79, 657, 730, "", 0.0F, false, false, 5, ""));
            // lbface12 with abhair3 coloured "#1F1F1F" and sunglasses5.
            rowFaceId = dh.insertFaceMaster(new FaceTemplate("FIXED", "", "MALE", "15-29", "#E3A980", 657, 730));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_SHAPE", "lbface12", "lbfaceline12", "", "", "", "", "", "", "", "", "", 145.0F, 111.0F, 245, 291, 657, 730, "#E3A980", 0.0F, false, false, 0, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_IMAGE", "", "", "", "", "", "", "", "", "", "", "", 234.0F, 239.0F, 186, 242, 657, 730, "", 0.0F, false, false, 1, "gallery"));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAIR", "", "", "", "", "abhair3", "abhair3_back", "", "", "", "", "", 198.0F, 125.0F, 262, 234, 657, 730, "#1F1F1F", 0.0F, false, false, 2, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "USER_CUTOUT", "", "", "", "", "", "", "", "", "", "", "men_cloth", 0.0F, 0.0F, 657, 730, 657, 730, "", 0.0F, false, false, 3, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "GLASSES", "", "", "", "", "", "", "", "sunglasses5", "", "", "", 220.35F, 292.80002F, 215, 83, 657, 730, "", 0.0F, false, false, 4, ""));
            // The same as the previous preset except for the hair: abhair23 at 192, 120, 252, 251.
            rowFaceId = dh.insertFaceMaster(new FaceTemplate("FIXED", "", "MALE", "15-29", "#E3A980", 657, 730));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_SHAPE", "lbface12", "lbfaceline12", "", "", "", "", "", "", "", "", "", 145.0F, 111.0F, 245, 291, 657, 730, "#E3A980", 0.0F, false, false, 0, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_IMAGE", "", "", "", "", "", "", "", "", "", "", "", 234.0F, 239.0F, 186, 242, 657, 730, "", 0.0F, false, false, 1, "gallery"));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAIR", "", "", "", "", "abhair23", "abhair23_back", "", "", "", "", "", 192.0F, 120.0F, 252, 251, 657, 730, "#1F1F1F", 0.0F, false, false, 2, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "USER_CUTOUT", "", "", "", "", "", "", "", "", "", "", "men_cloth", 0.0F, 0.0F, 657, 730, 657, 730, "", 0.0F, false, false, 3, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "GLASSES", "", "", "", "", "", "", "", "sunglasses5", "", "", "", 220.35F, 292.80002F, 215, 83, 657, 730, "", 0.0F, false, false, 4, ""));
            // mbface9 with abhair27 and sunglasses22. The next preset reuses this hair row
            // unchanged.
            rowFaceId = dh.insertFaceMaster(new FaceTemplate("FIXED", "", "MALE", "15-29", "#E3A980", 657, 730));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_SHAPE", "mbface9", "mbfaceline9", "", "", "", "", "", "", "", "", "", 145.0F, 111.0F, 245, 291, 657, 730, "#E3A980", 0.0F, false, false, 0, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_IMAGE", "", "", "", "", "", "", "", "", "", "", "", 234.0F, 239.0F, 186, 242, 657, 730, "", 0.0F, false, false, 1, "gallery"));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAIR", "", "", "", "", "abhair27", "abhair27_back", "", "", "", "", "", 189.0F, 98.47922F, 270, 271, 657, 730, "#1F1F1F", 0.0F, false, false, 2, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "USER_CUTOUT", "", "", "", "", "", "", "", "", "", "", "men_cloth", 0.0F, 0.0F, 657, 730, 657, 730, "", 0.0F, false, false, 3, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "GLASSES", "", "", "", "", "", "", "", "sunglasses22", "", "", "", 218.35F, 290.80002F, 215, 83, 657, 730, "", 0.0F, false, false, 4, ""));
            // lbface6 with the abhair27 hair from the previous preset and a cap23 hat at 103, 88
            // with the int pair 359, 189.
            rowFaceId = dh.insertFaceMaster(new FaceTemplate("FIXED", "", "MALE", "15-29", "#E3A980", 657, 730));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_SHAPE", "lbface6", "lbfaceline6", "", "", "", "", "", "", "", "", "", 145.0F, 111.0F, 245, 291, 657, 730, "#E3A980", 0.0F, false, false, 0, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_IMAGE", "", "", "", "", "", "", "", "", "", "", "", 234.0F, 239.0F, 186, 242, 657, 730, "", 0.0F, false, false, 1, "gallery"));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAIR", "", "", "", "", "abhair27", "abhair27_back", "", "", "", "", "", 189.0F, 98.47922F, 270, 271, 657, 730, "#1F1F1F", 0.0F, false, false, 2, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "USER_CUTOUT", "", "", "", "", "", "", "", "", "", "", "men_cloth", 0.0F, 0.0F, 657, 730, 657, 730, "", 0.0F, false, false, 3, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAT", "", "", "", "", "", "", "", "", "", "cap23", "", 103.0F, 88.0F, 359, 189, 657, 730, "", 0.0F, false, false, 4, ""));
            // lbface12 with abhair35 and only the four base layers. It closes the "15-29" male
            // group.
            rowFaceId = dh.insertFaceMaster(new FaceTemplate("FIXED", "", "MALE", "15-29", "#E3A980", 657, 730));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_SHAPE", "lbface12", "lbfaceline12", "", "", "", "", "", "", "", "", "", 145.0F, 111.0F, 245, 291, 657, 730, "#E3A980", 0.0F, false, false, 0, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_IMAGE", "", "", "", "", "", "", "", "", "", "", "", 234.0F, 239.0F, 186, 242, 657, 730, "", 0.0F, false, false, 1, "gallery"));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAIR", "", "", "", "", "abhair35", "abhair35_back", "", "", "", "", "", 188.0F, 104.0F, 277, 276, 657, 730, "#1F1F1F", 0.0F, false, false, 2, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "USER_CUTOUT", "", "", "", "", "", "", "", "", "", "", "men_cloth", 0.0F, 0.0F, 657, 730, 657, 730, "", 0.0F, false, false, 3, ""));
            // The group string becomes "30-35". abface15 uses the 176.41667, 135.05, 298, 354
            // shape values, with FACE_IMAGE at 233, 240, 192, 248 and abhair29. The free preset at
            // 617 repeats these layers.
            rowFaceId = dh.insertFaceMaster(new FaceTemplate("FIXED", "", "MALE", "30-35", "#E3A980", 657, 730));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_SHAPE", "abface15", "abfaceline15", "", "", "", "", "", "", "", "", "", 176.41667F, 135.05F, 298, 354, 657, 730, "#E3A980", 0.0F, false, false, 0, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_IMAGE", "", "", "", "", "", "", "", "", "", "", "", 233.0F, 240.0F, 192, 248, 657, 730, "", 0.0F, false, false, 1, "gallery"));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAIR", "", "", "", "", "abhair29", "abhair29_back", "", "", "", "", "", 197.0F, 93.0F, 261, 236, 657, 730, "", 0.0F, false, false, 2, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "USER_CUTOUT", "", "", "", "", "", "", "", "", "", "", "men_cloth", 0.0F, 0.0F, 657, 730, 657, 730, "", 0.0F, false, false, 3, ""));
            // abface15 with abhair36 and sunglasses13 at the int pair 199, 67.
            rowFaceId = dh.insertFaceMaster(new FaceTemplate("FIXED", "", "MALE", "30-35", "#E3A980", 657, 730));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_SHAPE", "abface15", "abfaceline15", "", "", "", "", "", "", "", "", "", 176.41667F, 135.05F, 298, 354, 657, 730, "#E3A980", 0.0F, false, false, 0, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_IMAGE", "", "", "", "", "", "", "", "", "", "", "", 233.0F, 240.0F, 192, 248, 657, 730, "", 0.0F, false, false, 1, "gallery"));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAIR", "", "", "", "", "abhair36", "abhair36_back", "", "", "", "", "", 185.0F, 92.0F, 273, 285, 657, 730, "", 0.0F, false, false, 2, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "USER_CUTOUT", "", "", "", "", "", "", "", "", "", "", "men_cloth", 0.0F, 0.0F, 657, 730, 657, 730, "", 0.0F, false, false, 3, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "GLASSES", "", "", "", "", "", "", "", "sunglasses13", "", "", "", 225.0F, 294.0F, 199, 67, 657, 730, "", 0.0F, false, false, 4, ""));
            // A copy of the previous preset with BEARD beard23 added at index 5, after the
            // glasses.
            rowFaceId = dh.insertFaceMaster(new FaceTemplate("FIXED", "", "MALE", "30-35", "#E3A980", 657, 730));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_SHAPE", "abface15", "abfaceline15", "", "", "", "", "", "", "", "", "", 176.41667F, 135.05F, 298, 354, 657, 730, "#E3A980", 0.0F, false, false, 0, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_IMAGE", "", "", "", "", "", "", "", "", "", "", "", 233.0F, 240.0F, 192, 248, 657, 730, "", 0.0F, false, false, 1, "gallery"));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAIR", "", "", "", "", "abhair36", "abhair36_back", "", "", "", "", "", 185.0F, 92.0F, 273, 285, 657, 730, "", 0.0F, false, false, 2, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "USER_CUTOUT", "", "", "", "", "", "", "", "", "", "", "men_cloth", 0.0F, 0.0F, 657, 730, 657, 730, "", 0.0F, false, false, 3, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "GLASSES", "", "", "", "", "", "", "", "sunglasses13", "", "", "", 225.0F, 294.0F, 199, 67, 657, 730, "", 0.0F, false, false, 4, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "BEARD", "", "", "", "", "", "", "beard23", "", "", "", "", 211.0F, 339.0F, 217, 156, 657, 730, "", 0.0F, false, false, 5, ""));
            // lbface15 with abhair6 and no extras.
            rowFaceId = dh.insertFaceMaster(new FaceTemplate("FIXED", "", "MALE", "30-35", "#E3A980", 657, 730));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_SHAPE", "lbface15", "lbfaceline15", "", "", "", "", "", "", "", "", "", 145.0F, 111.0F, 245, 291, 657, 730, "#E3A980", 0.0F, false, false, 0, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_IMAGE", "", "", "", "", "", "", "", "", "", "", "", 233.0F, 240.0F, 192, 248, 657, 730, "", 0.0F, false, false, 1, "gallery"));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAIR", "", "", "", "", "abhair6", "abhair6_back", "", "", "", "", "", 189.0F, 111.0F, 283, 262, 657, 730, "", 0.0F, false, false, 2, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "USER_CUTOUT", "", "", "", "", "", "", "", "", "", "", "men_cloth", 0.0F, 0.0F, 657, 730, 657, 730, "", 0.0F, false, false, 3, ""));
            // mbface10 with abhair23 placed at 187, 116, 262, 261, where the preset at 208 placed
            // it at 192, 120, 252, 251. It ends with sunglasses13 and the cap26 hat at index 5.
            rowFaceId = dh.insertFaceMaster(new FaceTemplate("FIXED", "", "MALE", "30-35", "#E3A980", 657, 730));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_SHAPE", "mbface10", "mbfaceline10", "", "", "", "", "", "", "", "", "", 145.0F, 111.0F, 245, 291, 657, 730, "#E3A980", 0.0F, false, false, 0, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_IMAGE", "", "", "", "", "", "", "", "", "", "", "", 233.0F, 240.0F, 192, 248, 657, 730, "", 0.0F, false, false, 1, "gallery"));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAIR", "", "", "", "", "abhair23", "abhair23_back", "", "", "", "", "", 187.0F, 116.0F, 262, 261, 657, 730, "", 0.0F, false, false, 2, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "USER_CUTOUT", "", "", "", "", "", "", "", "", "", "", "men_cloth", 0.0F, 0.0F, 657, 730, 657, 730, "", 0.0F, false, false, 3, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "GLASSES", "", "", "", "", "", "", "", "sunglasses13", "", "", "", 225.0F, 294.0F, 199, 67, 657, 730, "", 0.0F, false, false, 4, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAT", "", "", "", "", "", "", "", "", "", "cap26", "", 112.0F, 107.45273F, 345, 175, 657, 730, "", 0.0F, false, false, 5, ""));
            // lbface4 with abhair29 and beard29. Unlike the preset at 195, the beard sits at index
            // 4 because there are no glasses.
            rowFaceId = dh.insertFaceMaster(new FaceTemplate("FIXED", "", "MALE", "30-35", "#E3A980", 657, 730));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_SHAPE", "lbface4", "lbfaceline4", "", "", "", "", "", "", "", "", "", 145.0F, 111.0F, 245, 291, 657, 730, "#E3A980", 0.0F, false, false, 0, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_IMAGE", "", "", "", "", "", "", "", "", "", "", "", 233.0F, 240.0F, 192, 248, 657, 730, "", 0.0F, false, false, 1, "gallery"));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAIR", "", "", "", "", "abhair29", "abhair29_back", "", "", "", "", "", 197.0F, 93.0F, 261, 236, 657, 730, "", 0.0F, false, false, 2, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "USER_CUTOUT", "", "", "", "", "", "", "", "", "", "", "men_cloth", 0.0F, 0.0F, 657, 730, 657, 730, "", 0.0F, false, false, 3, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "BEARD", "", "", "", "", "", "", "beard29", "", "", "", "", 221.0F, 360.5F, 205, 144, 657, 730, "", 0.0F, false, false, 4, ""));
            // abface15 with abhair14 and sunglasses34. The free preset at 628 copies these five
            // layers.
            rowFaceId = dh.insertFaceMaster(new FaceTemplate("FIXED", "", "MALE", "30-35", "#E3A980", 657, 730));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_SHAPE", "abface15", "abfaceline15", "", "", "", "", "", "", "", "", "", 176.41667F, 135.05F, 298, 354, 657, 730, "#E3A980", 0.0F, false, false, 0, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_IMAGE", "", "", "", "", "", "", "", "", "", "", "", 233.0F, 240.0F, 192, 248, 657, 730, "", 0.0F, false, false, 1, "gallery"));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAIR", "", "", "", "", "abhair14", "abhair14_back", "", "", "", "", "", 181.0F, 114.0F, 272, 239, 657, 730, "", 0.0F, false, false, 2, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "USER_CUTOUT", "", "", "", "", "", "", "", "", "", "", "men_cloth", 0.0F, 0.0F, 657, 730, 657, 730, "", 0.0F, false, false, 3, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "GLASSES", "", "", "", "", "", "", "", "sunglasses34", "", "", "", 228.0F, 300.0F, 195, 63, 657, 730, "", 0.0F, false, false, 4, ""));
            // Template colour "#985A2F" while the FACE_SHAPE row keeps "#E3A980". Its lbhair4 and
            // sunglasses5 rows use their own positions, with the glasses at 207, 75.
            rowFaceId = dh.insertFaceMaster(new FaceTemplate("FIXED", "", "MALE", "30-35", "#985A2F", 657, 730));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_SHAPE", "abface15", "abfaceline15", "", "", "", "", "", "", "", "", "", 176.41667F, 135.05F, 298, 354, 657, 730, "#E3A980", 0.0F, false, false, 0, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_IMAGE", "", "", "", "", "", "", "", "", "", "", "", 233.0F, 240.0F, 192, 248, 657, 730, "", 0.0F, false, false, 1, "gallery"));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAIR", "", "", "", "", "lbhair4", "lbhair4_back", "", "", "", "", "", 203.0F, 137.0F, 251, 236, 657, 730, "", 0.0F, false, false, 2, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "USER_CUTOUT", "", "", "", "", "", "", "", "", "", "", "men_cloth", 0.0F, 0.0F, 657, 730, 657, 730, "", 0.0F, false, false, 3, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "GLASSES", "", "", "", "", "", "", "", "sunglasses5", "", "", "", 225.0F, 289.0F, 207, 75, 657, 730, "", 0.0F, false, false, 4, ""));
            // Also "#985A2F". FACE_IMAGE x is 230 rather than the group's 233. abhair35 sits at
            // 203, 113 against 188, 104 at 226, and beard10 takes index 4.
            rowFaceId = dh.insertFaceMaster(new FaceTemplate("FIXED", "", "MALE", "30-35", "#985A2F", 657, 730));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_SHAPE", "abface15", "abfaceline15", "", "", "", "", "", "", "", "", "", 176.41667F, 135.05F, 298, 354, 657, 730, "#E3A980", 0.0F, false, false, 0, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_IMAGE", "", "", "", "", "", "", "", "", "", "", "", 230.0F, 239.0F, 192, 248, 657, 730, "", 0.0F, false, false, 1, "gallery"));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAIR", "", "", "", "", "abhair35", "abhair35_back", "", "", "", "", "", 203.0F, 113.0F, 261, 260, 657, 730, "", 0.0F, false, false, 2, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "USER_CUTOUT", "", "", "", "", "", "", "", "", "", "", "men_cloth", 0.0F, 0.0F, 657, 730, 657, 730, "", 0.0F, false, false, 3, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "BEARD", "", "", "", "", "", "", "beard10", "", "", "", "", 231.0F, 351.60583F, 191, 130, 657, 730, "", 0.0F, false, false, 4, ""));
            // abface15 with abhair26 and only the base layers. It closes the male "30-35" group.
            rowFaceId = dh.insertFaceMaster(new FaceTemplate("FIXED", "", "MALE", "30-35", "#E3A980", 657, 730));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_SHAPE", "abface15", "abfaceline15", "", "", "", "", "", "", "", "", "", 176.41667F, 135.05F, 298, 354, 657, 730, "#E3A980", 0.0F, false, false, 0, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_IMAGE", "", "", "", "", "", "", "", "", "", "", "", 233.0F, 240.0F, 192, 248, 657, 730, "", 0.0F, false, false, 1, "gallery"));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAIR", "", "", "", "", "abhair26", "abhair26_back", "", "", "", "", "", 204.0F, 131.0F, 251, 220, 657, 730, "", 0.0F, false, false, 2, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "USER_CUTOUT", "", "", "", "", "", "", "", "", "", "", "men_cloth", 0.0F, 0.0F, 657, 730, 657, 730, "", 0.0F, false, false, 3, ""));
            // The group string becomes "55+". The oldmenface7 shape is used with FACE_IMAGE at
            // 221, 216, 216, 272 and oldmenhair4, whose int pair 378, 204 is wider than most hair
            // rows.
            rowFaceId = dh.insertFaceMaster(new FaceTemplate("FIXED", "", "MALE", "55+", "#E3A980", 657, 730));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_SHAPE", "oldmenface7", "oldmenfaceline7", "", "", "", "", "", "", "", "", "", 145.0F, 111.0F, 245, 291, 657, 730, "#E3A980", 0.0F, false, false, 0, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_IMAGE", "", "", "", "", "", "", "", "", "", "", "", 221.0F, 216.0F, 216, 272, 657, 730, "", 0.0F, false, false, 1, "gallery"));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAIR", "", "", "", "", "oldmenhair4", "oldmenhair4_back", "", "", "", "", "", 140.0F, 161.0F, 378, 204, 657, 730, "", 0.0F, false, false, 2, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "USER_CUTOUT", "", "", "", "", "", "", "", "", "", "", "men_cloth", 0.0F, 0.0F, 657, 730, 657, 730, "", 0.0F, false, false, 3, ""));
            // abface14 with oldmenhair5, whose two float values are both 175.20001. Several later
            // presets repeat this hair row verbatim.
            rowFaceId = dh.insertFaceMaster(new FaceTemplate("FIXED", "", "MALE", "55+", "#E3A980", 657, 730));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_SHAPE", "abface14", "abfaceline14", "", "", "", "", "", "", "", "", "", 145.0F, 111.0F, 245, 291, 657, 730, "#E3A980", 0.0F, false, false, 0, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_IMAGE", "", "", "", "", "", "", "", "", "", "", "", 221.0F, 216.0F, 216, 272, 657, 730, "", 0.0F, false, false, 1, "gallery"));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAIR", "", "", "", "", "oldmenhair5", "oldmenhair5_back", "", "", "", "", "", 175.20001F, 175.20001F, 302, 143, 657, 730, "", 0.0F, false, false, 2, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "USER_CUTOUT", "", "", "", "", "", "", "", "", "", "", "men_cloth", 0.0F, 0.0F, 657, 730, 657, 730, "", 0.0F, false, false, 3, ""));
            // abface14 with oldmenhair11, a low hair row with the int pair 205, 72.
            rowFaceId = dh.insertFaceMaster(new FaceTemplate("FIXED", "", "MALE", "55+", "#E3A980", 657, 730));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_SHAPE", "abface14", "abfaceline14", "", "", "", "", "", "", "", "", "", 145.0F, 111.0F, 245, 291, 657, 730, "#E3A980", 0.0F, false, false, 0, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_IMAGE", "", "", "", "", "", "", "", "", "", "", "", 221.0F, 216.0F, 216, 272, 657, 730, "", 0.0F, false, false, 1, "gallery"));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAIR", "", "", "", "", "oldmenhair11", "oldmenhair11_back", "", "", "", "", "", 223.0F, 174.0F, 205, 72, 657, 730, "", 0.0F, false, false, 2, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "USER_CUTOUT", "", "", "", "", "", "", "", "", "", "", "men_cloth", 0.0F, 0.0F, 657, 730, 657, 730, "", 0.0F, false, false, 3, ""));
            // The previous preset's shape and hair from 295 repeated, with a cap6 hat at index 4.
            rowFaceId = dh.insertFaceMaster(new FaceTemplate("FIXED", "", "MALE", "55+", "#E3A980", 657, 730));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_SHAPE", "abface14", "abfaceline14", "", "", "", "", "", "", "", "", "", 145.0F, 111.0F, 245, 291, 657, 730, "#E3A980", 0.0F, false, false, 0, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_IMAGE", "", "", "", "", "", "", "", "", "", "", "", 221.0F, 216.0F, 216, 272, 657, 730, "", 0.0F, false, false, 1, "gallery"));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAIR", "", "", "", "", "oldmenhair5", "oldmenhair5_back", "", "", "", "", "", 175.20001F, 175.20001F, 302, 143, 657, 730, "", 0.0F, false, false, 2, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "USER_CUTOUT", "", "", "", "", "", "", "", "", "", "", "men_cloth", 0.0F, 0.0F, 657, 730, 657, 730, "", 0.0F, false, false, 3, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAT", "", "", "", "", "", "", "", "", "", "cap6", "", 149.0F, 68.0F, 361, 191, 657, 730, "", 0.0F, false, false, 4, ""));
            // oldmenface10 with oldmenhair7 and no extras.
            rowFaceId = dh.insertFaceMaster(new FaceTemplate("FIXED", "", "MALE", "55+", "#E3A980", 657, 730));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_SHAPE", "oldmenface10", "oldmenfaceline10", "", "", "", "", "", "", "", "", "", 145.0F, 111.0F, 245, 291, 657, 730, "#E3A980", 0.0F, false, false, 0, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_IMAGE", "", "", "", "", "", "", "", "", "", "", "", 221.0F, 216.0F, 216, 272, 657, 730, "", 0.0F, false, false, 1, "gallery"));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAIR", "", "", "", "", "oldmenhair7", "oldmenhair7_back", "", "", "", "", "", 202.0F, 107.0F, 252, 222, 657, 730, "", 0.0F, false, false, 2, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "USER_CUTOUT", "", "", "", "", "", "", "", "", "", "", "men_cloth", 0.0F, 0.0F, 657, 730, 657, 730, "", 0.0F, false, false, 3, ""));
            // Template colour "#985A2F". It borrows sbhair2, placed at 204, 126, 249, 192, whereas
            // the preset at 69 placed it at 212, 155, 229, 172.
            rowFaceId = dh.insertFaceMaster(new FaceTemplate("FIXED", "", "MALE", "55+", "#985A2F", 657, 730));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_SHAPE", "abface14", "abfaceline14", "", "", "", "", "", "", "", "", "", 145.0F, 111.0F, 245, 291, 657, 730, "#E3A980", 0.0F, false, false, 0, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_IMAGE", "", "", "", "", "", "", "", "", "", "", "", 221.0F, 216.0F, 216, 272, 657, 730, "", 0.0F, false, false, 1, "gallery"));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAIR", "", "", "", "", "sbhair2", "sbhair2_back", "", "", "", "", "", 204.0F, 126.0F, 249, 192, 657, 730, "", 0.0F, false, false, 2, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "USER_CUTOUT", "", "", "", "", "", "", "", "", "", "", "men_cloth", 0.0F, 0.0F, 657, 730, 657, 730, "", 0.0F, false, false, 3, ""));
            // "#B87447" appears only on this template. The shape and hair rows match the preset at
            // 295, and cap31 is added at index 4.
            rowFaceId = dh.insertFaceMaster(new FaceTemplate("FIXED", "", "MALE", "55+", "#B87447", 657, 730));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_SHAPE", "abface14", "abfaceline14", "", "", "", "", "", "", "", "", "", 145.0F, 111.0F, 245, 291, 657, 730, "#E3A980", 0.0F, false, false, 0, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_IMAGE", "", "", "", "", "", "", "", "", "", "", "", 221.0F, 216.0F, 216, 272, 657, 730, "", 0.0F, false, false, 1, "gallery"));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAIR", "", "", "", "", "oldmenhair5", "oldmenhair5_back", "", "", "", "", "", 175.20001F, 175.20001F, 302, 143, 657, 730, "", 0.0F, false, false, 2, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "USER_CUTOUT", "", "", "", "", "", "", "", "", "", "", "men_cloth", 0.0F, 0.0F, 657, 730, 657, 730, "", 0.0F, false, false, 3, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAT", "", "", "", "", "", "", "", "", "", "cap31", "", 151.0F, 71.0F, 359, 189, 657, 730, "", 0.0F, false, false, 4, ""));
            // Back to "#E3A980". The hat cap13 takes index 4 and sunglasses5 index 5, the reverse
            // of the glasses-then-hat order at 144.
            rowFaceId = dh.insertFaceMaster(new FaceTemplate("FIXED", "", "MALE", "55+", "#E3A980", 657, 730));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_SHAPE", "abface14", "abfaceline14", "", "", "", "", "", "", "", "", "", 145.0F, 111.0F, 245, 291, 657, 730, "#E3A980", 0.0F, false, false, 0, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_IMAGE", "", "", "", "", "", "", "", "", "", "", "", 221.0F, 216.0F, 216, 272, 657, 730, "", 0.0F, false, false, 1, "gallery"));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAIR", "", "", "", "", "oldmenhair5", "oldmenhair5_back", "", "", "", "", "", 175.20001F, 175.20001F, 302, 143, 657, 730, "", 0.0F, false, false, 2, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "USER_CUTOUT", "", "", "", "", "", "", "", "", "", "", "men_cloth", 0.0F, 0.0F, 657, 730, 657, 730, "", 0.0F, false, false, 3, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAT", "", "", "", "", "", "", "", "", "", "cap13", "", 138.7F, 51.100002F, 379, 209, 657, 730, "", 0.0F, false, false, 4, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "GLASSES", "", "", "", "", "", "", "", "sunglasses5", "", "", "", 217.35F, 272.80002F, 215, 83, 657, 730, "", 0.0F, false, false, 5, ""));
            // abface14 with oldmenhair2, whose int pair 378, 355 is much taller than the other
            // oldmenhair rows, and sunglasses19.
            rowFaceId = dh.insertFaceMaster(new FaceTemplate("FIXED", "", "MALE", "55+", "#E3A980", 657, 730));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_SHAPE", "abface14", "abfaceline14", "", "", "", "", "", "", "", "", "", 145.0F, 111.0F, 245, 291, 657, 730, "#E3A980", 0.0F, false, false, 0, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_IMAGE", "", "", "", "", "", "", "", "", "", "", "", 221.0F, 216.0F, 216, 272, 657, 730, "", 0.0F, false, false, 1, "gallery"));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAIR", "", "", "", "", "oldmenhair2", "oldmenhair2_back", "", "", "", "", "", 137.0F, 102.0F, 378, 355, 657, 730, "", 0.0F, false, false, 2, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "USER_CUTOUT", "", "", "", "", "", "", "", "", "", "", "men_cloth", 0.0F, 0.0F, 657, 730, 657, 730, "", 0.0F, false, false, 3, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "GLASSES", "", "", "", "", "", "", "", "sunglasses19", "", "", "", 220.07632F, 267.80002F, 215, 83, 657, 730, "", 0.0F, false, false, 4, ""));
            // abface8 with oldmenhair6 and a sunglasses19 row identical to the one in the previous
            // preset. It is the last male preset.
            rowFaceId = dh.insertFaceMaster(new FaceTemplate("FIXED", "", "MALE", "55+", "#E3A980", 657, 730));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_SHAPE", "abface8", "abfaceline8", "", "", "", "", "", "", "", "", "", 145.0F, 111.0F, 245, 291, 657, 730, "#E3A980", 0.0F, false, false, 0, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_IMAGE", "", "", "", "", "", "", "", "", "", "", "", 221.0F, 216.0F, 216, 272, 657, 730, "", 0.0F, false, false, 1, "gallery"));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAIR", "", "", "", "", "oldmenhair6", "oldmenhair6_back", "", "", "", "", "", 199.0F, 135.0F, 258, 222, 657, 730, "", 0.0F, false, false, 2, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "USER_CUTOUT", "", "", "", "", "", "", "", "", "", "", "men_cloth", 0.0F, 0.0F, 657, 730, 657, 730, "", 0.0F, false, false, 3, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "GLASSES", "", "", "", "", "", "", "", "sunglasses19", "", "", "", 220.07632F, 267.80002F, 215, 83, 657, 730, "", 0.0F, false, false, 4, ""));
            // The third FaceTemplate argument becomes "FEMALE". The layer pattern is unchanged,
            // including the "men_cloth" cutout. sgface9 uses the larger shape values, and sghair1
            // sits at 176.48679, 99.
            rowFaceId = dh.insertFaceMaster(new FaceTemplate("FIXED", "", "FEMALE", "0-3", "#E3A980", 657, 730));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_SHAPE", "sgface9", "sgfaceline9", "", "", "", "", "", "", "", "", "", 176.41667F, 135.05F, 298, 354, 657, 730, "#E3A980", 0.0F, false, false, 0, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_IMAGE", "", "", "", "", "", "", "", "", "", "", "", 232.0F, 227.0F, 196, 252, 657, 730, "", 0.0F, false, false, 1, "gallery"));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAIR", "", "", "", "", "sghair1", "sghair1_back", "", "", "", "", "", 176.48679F, 99.0F, 295, 206, 657, 730, "", 0.0F, false, false, 2, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "USER_CUTOUT", "", "", "", "", "", "", "", "", "", "", "men_cloth", 0.0F, 0.0F, 657, 730, 657, 730, "", 0.0F, false, false, 3, ""));
            // sgface9 with sghair6, whose float values 115, 141 and int pair 424, 348 are among
            // the widest hair rows.
            rowFaceId = dh.insertFaceMaster(new FaceTemplate("FIXED", "", "FEMALE", "0-3", "#E3A980", 657, 730));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_SHAPE", "sgface9", "sgfaceline9", "", "", "", "", "", "", "", "", "", 176.41667F, 135.05F, 298, 354, 657, 730, "#E3A980", 0.0F, false, false, 0, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_IMAGE", "", "", "", "", "", "", "", "", "", "", "", 232.0F, 227.0F, 196, 252, 657, 730, "", 0.0F, false, false, 1, "gallery"));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAIR", "", "", "", "", "sghair6", "sghair6_back", "", "", "", "", "", 115.0F, 141.0F, 424, 348, 657, 730, "", 0.0F, false, false, 2, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "USER_CUTOUT", "", "", "", "", "", "", "", "", "", "", "men_cloth", 0.0F, 0.0F, 657, 730, 657, 730, "", 0.0F, false, false, 3, ""));
            // sgface2 with the common shape values and sghair13 at 123, 141, 416, 294.
            rowFaceId = dh.insertFaceMaster(new FaceTemplate("FIXED", "", "FEMALE", "0-3", "#E3A980", 657, 730));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_SHAPE", "sgface2", "sgfaceline2", "", "", "", "", "", "", "", "", "", 145.0F, 111.0F, 245, 291, 657, 730, "#E3A980", 0.0F, false, false, 0, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_IMAGE", "", "", "", "", "", "", "", "", "", "", "", 232.0F, 227.0F, 196, 252, 657, 730, "", 0.0F, false, false, 1, "gallery"));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAIR", "", "", "", "", "sghair13", "sghair13_back", "", "", "", "", "", 123.0F, 141.0F, 416, 294, 657, 730, "", 0.0F, false, false, 2, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "USER_CUTOUT", "", "", "", "", "", "", "", "", "", "", "men_cloth", 0.0F, 0.0F, 657, 730, 657, 730, "", 0.0F, false, false, 3, ""));
            // Template "#DBA37C" with the FACE_SHAPE row at "#E3A980", as at 103. The hair is
            // sghair5.
            rowFaceId = dh.insertFaceMaster(new FaceTemplate("FIXED", "", "FEMALE", "0-3", "#DBA37C", 657, 730));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_SHAPE", "sgface2", "sgfaceline2", "", "", "", "", "", "", "", "", "", 145.0F, 111.0F, 245, 291, 657, 730, "#E3A980", 0.0F, false, false, 0, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_IMAGE", "", "", "", "", "", "", "", "", "", "", "", 232.0F, 227.0F, 196, 252, 657, 730, "", 0.0F, false, false, 1, "gallery"));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAIR", "", "", "", "", "sghair5", "sghair5_back", "", "", "", "", "", 183.0F, 157.0F, 289, 233, 657, 730, "", 0.0F, false, false, 2, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "USER_CUTOUT", "", "", "", "", "", "", "", "", "", "", "men_cloth", 0.0F, 0.0F, 657, 730, 657, 730, "", 0.0F, false, false, 3, ""));
            // Same shape, template colour and hair as the previous preset. FACE_IMAGE shifts to
            // 231, 232, and cap40 is added at 143.70001, 86.100006.
            rowFaceId = dh.insertFaceMaster(new FaceTemplate("FIXED", "", "FEMALE", "0-3", "#DBA37C", 657, 730));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_SHAPE", "sgface2", "sgfaceline2", "", "", "", "", "", "", "", "", "", 145.0F, 111.0F, 245, 291, 657, 730, "#E3A980", 0.0F, false, false, 0, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_IMAGE", "", "", "", "", "", "", "", "", "", "", "", 231.0F, 232.0F, 196, 252, 657, 730, "", 0.0F, false, false, 1, "gallery"));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAIR", "", "", "", "", "sghair5", "sghair5_back", "", "", "", "", "", 183.0F, 157.0F, 289, 233, 657, 730, "", 0.0F, false, false, 2, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "USER_CUTOUT", "", "", "", "", "", "", "", "", "", "", "men_cloth", 0.0F, 0.0F, 657, 730, 657, 730, "", 0.0F, false, false, 3, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAT", "", "", "", "", "", "", "", "", "", "cap40", "", 143.70001F, 86.100006F, 379, 209, 657, 730, "", 0.0F, false, false, 4, ""));
            // sgface2 with mghair1 taken from the mg-prefixed set at the int pair 372, 162.
            rowFaceId = dh.insertFaceMaster(new FaceTemplate("FIXED", "", "FEMALE", "0-3", "#DBA37C", 657, 730));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_SHAPE", "sgface2", "sgfaceline2", "", "", "", "", "", "", "", "", "", 145.0F, 111.0F, 245, 291, 657, 730, "#E3A980", 0.0F, false, false, 0, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_IMAGE", "", "", "", "", "", "", "", "", "", "", "", 232.0F, 227.0F, 196, 252, 657, 730, "", 0.0F, false, false, 1, "gallery"));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAIR", "", "", "", "", "mghair1", "mghair1_back", "", "", "", "", "", 139.0F, 167.0F, 372, 162, 657, 730, "", 0.0F, false, false, 2, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "USER_CUTOUT", "", "", "", "", "", "", "", "", "", "", "men_cloth", 0.0F, 0.0F, 657, 730, 657, 730, "", 0.0F, false, false, 3, ""));
            // sgface2 with sghair2 at 144, 148.5, 368, 286.
            rowFaceId = dh.insertFaceMaster(new FaceTemplate("FIXED", "", "FEMALE", "0-3", "#DBA37C", 657, 730));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_SHAPE", "sgface2", "sgfaceline2", "", "", "", "", "", "", "", "", "", 145.0F, 111.0F, 245, 291, 657, 730, "#E3A980", 0.0F, false, false, 0, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_IMAGE", "", "", "", "", "", "", "", "", "", "", "", 232.0F, 227.0F, 196, 252, 657, 730, "", 0.0F, false, false, 1, "gallery"));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAIR", "", "", "", "", "sghair2", "sghair2_back", "", "", "", "", "", 144.0F, 148.5F, 368, 286, 657, 730, "", 0.0F, false, false, 2, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "USER_CUTOUT", "", "", "", "", "", "", "", "", "", "", "men_cloth", 0.0F, 0.0F, 657, 730, 657, 730, "", 0.0F, false, false, 3, ""));
            // The one fixed preset whose FACE_SHAPE colour, "#DBA37C", matches its non-default
            // template colour. It uses sgface6 and sghair14.
            rowFaceId = dh.insertFaceMaster(new FaceTemplate("FIXED", "", "FEMALE", "0-3", "#DBA37C", 657, 730));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_SHAPE", "sgface6", "sgfaceline6", "", "", "", "", "", "", "", "", "", 145.0F, 111.0F, 245, 291, 657, 730, "#DBA37C", 0.0F, false, false, 0, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_IMAGE", "", "", "", "", "", "", "", "", "", "", "", 232.0F, 227.0F, 196, 252, 657, 730, "", 0.0F, false, false, 1, "gallery"));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAIR", "", "", "", "", "sghair14", "sghair14_back", "", "", "", "", "", 159.0F, 133.47562F, 335, 217, 657, 730, "", 0.0F, false, false, 2, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "USER_CUTOUT", "", "", "", "", "", "", "", "", "", "", "men_cloth", 0.0F, 0.0F, 657, 730, 657, 730, "", 0.0F, false, false, 3, ""));
            // sgface9 with lghair32 and cap34. This cap34 row uses 365, 195, while the male preset
            // at 91 gave the same cap 379, 209, so hat size is set per row.
            rowFaceId = dh.insertFaceMaster(new FaceTemplate("FIXED", "", "FEMALE", "0-3", "#E3A980", 657, 730));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_SHAPE", "sgface9", "sgfaceline9", "", "", "", "", "", "", "", "", "", 176.41667F, 135.05F, 298, 354, 657, 730, "#E3A980", 0.0F, false, false, 0, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_IMAGE", "", "", "", "", "", "", "", "", "", "", "", 232.0F, 227.0F, 196, 252, 657, 730, "", 0.0F, false, false, 1, "gallery"));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAIR", "", "", "", "", "lghair32", "lghair32_back", "", "", "", "", "", 201.0F, 137.0F, 253, 199, 657, 730, "", 0.0F, false, false, 2, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "USER_CUTOUT", "", "", "", "", "", "", "", "", "", "", "men_cloth", 0.0F, 0.0F, 657, 730, 657, 730, "", 0.0F, false, false, 3, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAT", "", "", "", "", "", "", "", "", "", "cap34", "", 144.0F, 84.77783F, 365, 195, 657, 730, "", 0.0F, false, false, 4, ""));
            // sgface9 with sghair7 and sunglasses5 at the small int pair 191, 59.
            rowFaceId = dh.insertFaceMaster(new FaceTemplate("FIXED", "", "FEMALE", "0-3", "#E3A980", 657, 730));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_SHAPE", "sgface9", "sgfaceline9", "", "", "", "", "", "", "", "", "", 176.41667F, 135.05F, 298, 354, 657, 730, "#E3A980", 0.0F, false, false, 0, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_IMAGE", "", "", "", "", "", "", "", "", "", "", "", 232.0F, 227.0F, 196, 252, 657, 730, "", 0.0F, false, false, 1, "gallery"));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAIR", "", "", "", "", "sghair7", "sghair7_back", "", "", "", "", "", 186.0F, 147.0F, 289, 323, 657, 730, "", 0.0F, false, false, 2, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "USER_CUTOUT", "", "", "", "", "", "", "", "", "", "", "men_cloth", 0.0F, 0.0F, 657, 730, 657, 730, "", 0.0F, false, false, 3, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "GLASSES", "", "", "", "", "", "", "", "sunglasses5", "", "", "", 238.0F, 298.0F, 191, 59, 657, 730, "", 0.0F, false, false, 4, ""));
            // Female "4-14" group. mgface9 with FACE_IMAGE at 232, 229, 192, 248, which most of
            // this group repeats, and mghair7.
            rowFaceId = dh.insertFaceMaster(new FaceTemplate("FIXED", "", "FEMALE", "4-14", "#E3A980", 657, 730));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_SHAPE", "mgface9", "mgfaceline9", "", "", "", "", "", "", "", "", "", 145.0F, 111.0F, 245, 291, 657, 730, "#E3A980", 0.0F, false, false, 0, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_IMAGE", "", "", "", "", "", "", "", "", "", "", "", 232.0F, 229.0F, 192, 248, 657, 730, "", 0.0F, false, false, 1, "gallery"));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAIR", "", "", "", "", "mghair7", "mghair7_back", "", "", "", "", "", 193.0F, 156.0F, 324, 233, 657, 730, "", 0.0F, false, false, 2, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "USER_CUTOUT", "", "", "", "", "", "", "", "", "", "", "men_cloth", 0.0F, 0.0F, 657, 730, 657, 730, "", 0.0F, false, false, 3, ""));
            // mgface9 with mghair2, which reaches down to an int pair of 360, 403.
            rowFaceId = dh.insertFaceMaster(new FaceTemplate("FIXED", "", "FEMALE", "4-14", "#E3A980", 657, 730));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_SHAPE", "mgface9", "mgfaceline9", "", "", "", "", "", "", "", "", "", 145.0F, 111.0F, 245, 291, 657, 730, "#E3A980", 0.0F, false, false, 0, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_IMAGE", "", "", "", "", "", "", "", "", "", "", "", 232.0F, 229.0F, 192, 248, 657, 730, "", 0.0F, false, false, 1, "gallery"));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAIR", "", "", "", "", "mghair2", "mghair2_back", "", "", "", "", "", 145.0F, 128.0F, 360, 403, 657, 730, "", 0.0F, false, false, 2, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "USER_CUTOUT", "", "", "", "", "", "", "", "", "", "", "men_cloth", 0.0F, 0.0F, 657, 730, 657, 730, "", 0.0F, false, false, 3, ""));
            // mgface9 with mghair6 and sunglasses5 at 221.35, 288.80002.
            rowFaceId = dh.insertFaceMaster(new FaceTemplate("FIXED", "", "FEMALE", "4-14", "#E3A980", 657, 730));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_SHAPE", "mgface9", "mgfaceline9", "", "", "", "", "", "", "", "", "", 145.0F, 111.0F, 245, 291, 657, 730, "#E3A980", 0.0F, false, false, 0, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_IMAGE", "", "", "", "", "", "", "", "", "", "", "", 232.0F, 229.0F, 192, 248, 657, 730, "", 0.0F, false, false, 1, "gallery"));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAIR", "", "", "", "", "mghair6", "mghair6_back", "", "", "", "", "", 169.0F, 144.0F, 307, 385, 657, 730, "", 0.0F, false, false, 2, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "USER_CUTOUT", "", "", "", "", "", "", "", "", "", "", "men_cloth", 0.0F, 0.0F, 657, 730, 657, 730, "", 0.0F, false, false, 3, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "GLASSES", "", "", "", "", "", "", "", "sunglasses5", "", "", "", 221.35F, 288.80002F, 215, 83, 657, 730, "", 0.0F, false, false, 4, ""));
            // mghair9 with the cap40 hat at 149, 92, 365, 195. The next preset starts from the
            // same four layers and the same hat.
            rowFaceId = dh.insertFaceMaster(new FaceTemplate("FIXED", "", "FEMALE", "4-14", "#E3A980", 657, 730));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_SHAPE", "mgface9", "mgfaceline9", "", "", "", "", "", "", "", "", "", 145.0F, 111.0F, 245, 291, 657, 730, "#E3A980", 0.0F, false, false, 0, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_IMAGE", "", "", "", "", "", "", "", "", "", "", "", 232.0F, 229.0F, 192, 248, 657, 730, "", 0.0F, false, false, 1, "gallery"));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAIR", "", "", "", "", "mghair9", "mghair9_back", "", "", "", "", "", 161.0F, 100.0F, 334, 335, 657, 730, "", 0.0F, false, false, 2, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "USER_CUTOUT", "", "", "", "", "", "", "", "", "", "", "men_cloth", 0.0F, 0.0F, 657, 730, 657, 730, "", 0.0F, false, false, 3, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAT", "", "", "", "", "", "", "", "", "", "cap40", "", 149.0F, 92.0F, 365, 195, 657, 730, "", 0.0F, false, false, 4, ""));
            // The previous preset plus sunglasses12 at index 5, using the int pair 197, 65.
            rowFaceId = dh.insertFaceMaster(new FaceTemplate("FIXED", "", "FEMALE", "4-14", "#E3A980", 657, 730));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_SHAPE", "mgface9", "mgfaceline9", "", "", "", "", "", "", "", "", "", 145.0F, 111.0F, 245, 291, 657, 730, "#E3A980", 0.0F, false, false, 0, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_IMAGE", "", "", "", "", "", "", "", "", "", "", "", 232.0F, 229.0F, 192, 248, 657, 730, "", 0.0F, false, false, 1, "gallery"));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAIR", "", "", "", "", "mghair9", "mghair9_back", "", "", "", "", "", 161.0F, 100.0F, 334, 335, 657, 730, "", 0.0F, false, false, 2, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "USER_CUTOUT", "", "", "", "", "", "", "", "", "", "", "men_cloth", 0.0F, 0.0F, 657, 730, 657, 730, "", 0.0F, false, false, 3, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAT", "", "", "", "", "", "", "", "", "", "cap40", "", 149.0F, 92.0F, 365, 195, 657, 730, "", 0.0F, false, false, 4, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "GLASSES", "", "", "", "", "", "", "", "sunglasses12", "", "", "", 223.0F, 302.0F, 197, 65, 657, 730, "", 0.0F, false, false, 5, ""));
            // mgface9 with mghair10 and only the base layers.
            rowFaceId = dh.insertFaceMaster(new FaceTemplate("FIXED", "", "FEMALE", "4-14", "#E3A980", 657, 730));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_SHAPE", "mgface9", "mgfaceline9", "", "", "", "", "", "", "", "", "", 145.0F, 111.0F, 245, 291, 657, 730, "#E3A980", 0.0F, false, false, 0, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_IMAGE", "", "", "", "", "", "", "", "", "", "", "", 232.0F, 229.0F, 192, 248, 657, 730, "", 0.0F, false, false, 1, "gallery"));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAIR", "", "", "", "", "mghair10", "mghair10_back", "", "", "", "", "", 176.33334F, 116.86667F, 310, 279, 657, 730, "", 0.0F, false, false, 2, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "USER_CUTOUT", "", "", "", "", "", "", "", "", "", "", "men_cloth", 0.0F, 0.0F, 657, 730, 657, 730, "", 0.0F, false, false, 3, ""));
            // lgface5 with mghair14 at 146.56665, 127.32135.
            rowFaceId = dh.insertFaceMaster(new FaceTemplate("FIXED", "", "FEMALE", "4-14", "#E3A980", 657, 730));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_SHAPE", "lgface5", "lgfaceline5", "", "", "", "", "", "", "", "", "", 145.0F, 111.0F, 245, 291, 657, 730, "#E3A980", 0.0F, false, false, 0, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_IMAGE", "", "", "", "", "", "", "", "", "", "", "", 232.0F, 229.0F, 192, 248, 657, 730, "", 0.0F, false, false, 1, "gallery"));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAIR", "", "", "", "", "mghair14", "mghair14_back", "", "", "", "", "", 146.56665F, 127.32135F, 368, 256, 657, 730, "", 0.0F, false, false, 2, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "USER_CUTOUT", "", "", "", "", "", "", "", "", "", "", "men_cloth", 0.0F, 0.0F, 657, 730, 657, 730, "", 0.0F, false, false, 3, ""));
            // agface4 with mghair12.
            rowFaceId = dh.insertFaceMaster(new FaceTemplate("FIXED", "", "FEMALE", "4-14", "#E3A980", 657, 730));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_SHAPE", "agface4", "agfaceline4", "", "", "", "", "", "", "", "", "", 145.0F, 111.0F, 245, 291, 657, 730, "#E3A980", 0.0F, false, false, 0, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_IMAGE", "", "", "", "", "", "", "", "", "", "", "", 232.0F, 229.0F, 192, 248, 657, 730, "", 0.0F, false, false, 1, "gallery"));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAIR", "", "", "", "", "mghair12", "mghair12_back", "", "", "", "", "", 148.0F, 105.0F, 357, 251, 657, 730, "", 0.0F, false, false, 2, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "USER_CUTOUT", "", "", "", "", "", "", "", "", "", "", "men_cloth", 0.0F, 0.0F, 657, 730, 657, 730, "", 0.0F, false, false, 3, ""));
            // agface4 with lghair34 at 198, 111.49094, 266, 274. The same hair returns at 522 and
            // 595 with different values.
            rowFaceId = dh.insertFaceMaster(new FaceTemplate("FIXED", "", "FEMALE", "4-14", "#E3A980", 657, 730));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_SHAPE", "agface4", "agfaceline4", "", "", "", "", "", "", "", "", "", 145.0F, 111.0F, 245, 291, 657, 730, "#E3A980", 0.0F, false, false, 0, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_IMAGE", "", "", "", "", "", "", "", "", "", "", "", 232.0F, 229.0F, 192, 248, 657, 730, "", 0.0F, false, false, 1, "gallery"));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAIR", "", "", "", "", "lghair34", "lghair34_back", "", "", "", "", "", 198.0F, 111.49094F, 266, 274, 657, 730, "", 0.0F, false, false, 2, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "USER_CUTOUT", "", "", "", "", "", "", "", "", "", "", "men_cloth", 0.0F, 0.0F, 657, 730, 657, 730, "", 0.0F, false, false, 3, ""));
            // mgface9 with mghair13 and the cap22 hat at the int pair 335, 165.
            rowFaceId = dh.insertFaceMaster(new FaceTemplate("FIXED", "", "FEMALE", "4-14", "#E3A980", 657, 730));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_SHAPE", "mgface9", "mgfaceline9", "", "", "", "", "", "", "", "", "", 145.0F, 111.0F, 245, 291, 657, 730, "#E3A980", 0.0F, false, false, 0, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_IMAGE", "", "", "", "", "", "", "", "", "", "", "", 232.0F, 229.0F, 192, 248, 657, 730, "", 0.0F, false, false, 1, "gallery"));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAIR", "", "", "", "", "mghair13", "mghair13_back", "", "", "", "", "", 200.0F, 153.0F, 262, 261, 657, 730, "", 0.0F, false, false, 2, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "USER_CUTOUT", "", "", "", "", "", "", "", "", "", "", "men_cloth", 0.0F, 0.0F, 657, 730, 657, 730, "", 0.0F, false, false, 3, ""));
            // This cap22 row differs from the one at 603 in every position and size value.
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAT", "", "", "", "", "", "", "", "", "", "cap22", "", 165.0F, 126.0F, 335, 165, 657, 730, "", 0.0F, false, false, 4, ""));
            // Female "15-29" group. lgface3 uses the larger shape values, FACE_IMAGE sits at 220,
            // 211.81192, 212, 268, and lghair1 has the tall int pair 274, 506.
            rowFaceId = dh.insertFaceMaster(new FaceTemplate("FIXED", "", "FEMALE", "15-29", "#E3A980", 657, 730));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_SHAPE", "lgface3", "lgfaceline3", "", "", "", "", "", "", "", "", "", 176.41667F, 135.05F, 298, 354, 657, 730, "#E3A980", 0.0F, false, false, 0, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_IMAGE", "", "", "", "", "", "", "", "", "", "", "", 220.0F, 211.81192F, 212, 268, 657, 730, "", 0.0F, false, false, 1, "gallery"));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAIR", "", "", "", "", "lghair1", "lghair1_back", "", "", "", "", "", 185.0F, 82.0F, 274, 506, 657, 730, "", 0.0F, false, false, 2, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "USER_CUTOUT", "", "", "", "", "", "", "", "", "", "", "men_cloth", 0.0F, 0.0F, 657, 730, 657, 730, "", 0.0F, false, false, 3, ""));
            // lgface3 with lghair3 and an earring layer at index 4.
            rowFaceId = dh.insertFaceMaster(new FaceTemplate("FIXED", "", "FEMALE", "15-29", "#E3A980", 657, 730));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_SHAPE", "lgface3", "lgfaceline3", "", "", "", "", "", "", "", "", "", 176.41667F, 135.05F, 298, 354, 657, 730, "#E3A980", 0.0F, false, false, 0, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_IMAGE", "", "", "", "", "", "", "", "", "", "", "", 220.0F, 211.81192F, 212, 268, 657, 730, "", 0.0F, false, false, 1, "gallery"));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAIR", "", "", "", "", "lghair3", "lghair3_back", "", "", "", "", "", 183.0F, 132.0F, 339, 505, 657, 730, "", 0.0F, false, false, 2, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "USER_CUTOUT", "", "", "", "", "", "", "", "", "", "", "men_cloth", 0.0F, 0.0F, 657, 730, 657, 730, "", 0.0F, false, false, 3, ""));
            // EARRING fills string slot 9 only. The same earrings5 row, at 205.61667, 344.31668,
            // is reused by the next two presets.
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "EARRING", "", "", "", "", "", "", "", "", "earrings5", "", "", 205.61667F, 344.31668F, 259, 69, 657, 730, "", 0.0F, false, false, 4, ""));
            // lgface3 with lghair6 and the same earring row.
            rowFaceId = dh.insertFaceMaster(new FaceTemplate("FIXED", "", "FEMALE", "15-29", "#E3A980", 657, 730));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_SHAPE", "lgface3", "lgfaceline3", "", "", "", "", "", "", "", "", "", 176.41667F, 135.05F, 298, 354, 657, 730, "#E3A980", 0.0F, false, false, 0, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_IMAGE", "", "", "", "", "", "", "", "", "", "", "", 220.0F, 211.81192F, 212, 268, 657, 730, "", 0.0F, false, false, 1, "gallery"));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAIR", "", "", "", "", "lghair6", "lghair6_back", "", "", "", "", "", 178.0F, 99.0F, 304, 476, 657, 730, "", 0.0F, false, false, 2, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "USER_CUTOUT", "", "", "", "", "", "", "", "", "", "", "men_cloth", 0.0F, 0.0F, 657, 730, 657, 730, "", 0.0F, false, false, 3, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "EARRING", "", "", "", "", "", "", "", "", "earrings5", "", "", 205.61667F, 344.31668F, 259, 69, 657, 730, "", 0.0F, false, false, 4, ""));
            // lgface3 with lghair5 starting at y 35, the highest hair position among the fixed
            // presets, plus the earring.
            rowFaceId = dh.insertFaceMaster(new FaceTemplate("FIXED", "", "FEMALE", "15-29", "#E3A980", 657, 730));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_SHAPE", "lgface3", "lgfaceline3", "", "", "", "", "", "", "", "", "", 176.41667F, 135.05F, 298, 354, 657, 730, "#E3A980", 0.0F, false, false, 0, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_IMAGE", "", "", "", "", "", "", "", "", "", "", "", 220.0F, 211.81192F, 212, 268, 657, 730, "", 0.0F, false, false, 1, "gallery"));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAIR", "", "", "", "", "lghair5", "lghair5_back", "", "", "", "", "", 188.0F, 35.0F, 298, 348, 657, 730, "", 0.0F, false, false, 2, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "USER_CUTOUT", "", "", "", "", "", "", "", "", "", "", "men_cloth", 0.0F, 0.0F, 657, 730, 657, 730, "", 0.0F, false, false, 3, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "EARRING", "", "", "", "", "", "", "", "", "earrings5", "", "", 205.61667F, 344.31668F, 259, 69, 657, 730, "", 0.0F, false, false, 4, ""));
            // mgface14 with lghair8 at 209.5, 69, 304, 619. The free preset at 635 copies these
            // layers.
            rowFaceId = dh.insertFaceMaster(new FaceTemplate("FIXED", "", "FEMALE", "15-29", "#E3A980", 657, 730));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_SHAPE", "mgface14", "mgfaceline14", "", "", "", "", "", "", "", "", "", 145.0F, 111.0F, 245, 291, 657, 730, "#E3A980", 0.0F, false, false, 0, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_IMAGE", "", "", "", "", "", "", "", "", "", "", "", 220.0F, 211.81192F, 212, 268, 657, 730, "", 0.0F, false, false, 1, "gallery"));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAIR", "", "", "", "", "lghair8", "lghair8_back", "", "", "", "", "", 209.5F, 69.0F, 304, 619, 657, 730, "", 0.0F, false, false, 2, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "USER_CUTOUT", "", "", "", "", "", "", "", "", "", "", "men_cloth", 0.0F, 0.0F, 657, 730, 657, 730, "", 0.0F, false, false, 3, ""));
            // lgface3 with lghair12 at 178, 111, 297, 449, where the preset at 556 uses 179, 112,
            // 295, 447.
            rowFaceId = dh.insertFaceMaster(new FaceTemplate("FIXED", "", "FEMALE", "15-29", "#E3A980", 657, 730));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_SHAPE", "lgface3", "lgfaceline3", "", "", "", "", "", "", "", "", "", 176.41667F, 135.05F, 298, 354, 657, 730, "#E3A980", 0.0F, false, false, 0, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_IMAGE", "", "", "", "", "", "", "", "", "", "", "", 220.0F, 211.81192F, 212, 268, 657, 730, "", 0.0F, false, false, 1, "gallery"));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAIR", "", "", "", "", "lghair12", "lghair12_back", "", "", "", "", "", 178.0F, 111.0F, 297, 449, 657, 730, "", 0.0F, false, false, 2, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "USER_CUTOUT", "", "", "", "", "", "", "", "", "", "", "men_cloth", 0.0F, 0.0F, 657, 730, 657, 730, "", 0.0F, false, false, 3, ""));
            // lgface3 with lghair11 and cap34, here at the int pair 393, 223.
            rowFaceId = dh.insertFaceMaster(new FaceTemplate("FIXED", "", "FEMALE", "15-29", "#E3A980", 657, 730));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_SHAPE", "lgface3", "lgfaceline3", "", "", "", "", "", "", "", "", "", 176.41667F, 135.05F, 298, 354, 657, 730, "#E3A980", 0.0F, false, false, 0, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_IMAGE", "", "", "", "", "", "", "", "", "", "", "", 220.0F, 211.81192F, 212, 268, 657, 730, "", 0.0F, false, false, 1, "gallery"));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAIR", "", "", "", "", "lghair11", "lghair11_back", "", "", "", "", "", 191.0F, 110.0F, 303, 480, 657, 730, "", 0.0F, false, false, 2, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "USER_CUTOUT", "", "", "", "", "", "", "", "", "", "", "men_cloth", 0.0F, 0.0F, 657, 730, 657, 730, "", 0.0F, false, false, 3, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAT", "", "", "", "", "", "", "", "", "", "cap34", "", 142.0F, 80.0F, 393, 223, 657, 730, "", 0.0F, false, false, 4, ""));
            // lgface13 with FACE_IMAGE at 228, 219, 196, 252. lghair8 sits at 194, 54, 334, 649
            // instead of the values at 480, and sunglasses38 takes index 4.
            rowFaceId = dh.insertFaceMaster(new FaceTemplate("FIXED", "", "FEMALE", "15-29", "#E3A980", 657, 730));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_SHAPE", "lgface13", "lgfaceline13", "", "", "", "", "", "", "", "", "", 145.0F, 111.0F, 245, 291, 657, 730, "#E3A980", 0.0F, false, false, 0, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_IMAGE", "", "", "", "", "", "", "", "", "", "", "", 228.0F, 219.0F, 196, 252, 657, 730, "", 0.0F, false, false, 1, "gallery"));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAIR", "", "", "", "", "lghair8", "lghair8_back", "", "", "", "", "", 194.0F, 54.0F, 334, 649, 657, 730, "", 0.0F, false, false, 2, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "USER_CUTOUT", "", "", "", "", "", "", "", "", "", "", "men_cloth", 0.0F, 0.0F, 657, 730, 657, 730, "", 0.0F, false, false, 3, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "GLASSES", "", "", "", "", "", "", "", "sunglasses38", "", "", "", 214.35F, 277.80002F, 215, 83, 657, 730, "", 0.0F, false, false, 4, ""));
            // lgface13 with lghair21 at 158.51218, 103.
            rowFaceId = dh.insertFaceMaster(new FaceTemplate("FIXED", "", "FEMALE", "15-29", "#E3A980", 657, 730));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_SHAPE", "lgface13", "lgfaceline13", "", "", "", "", "", "", "", "", "", 145.0F, 111.0F, 245, 291, 657, 730, "#E3A980", 0.0F, false, false, 0, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_IMAGE", "", "", "", "", "", "", "", "", "", "", "", 228.0F, 219.0F, 196, 252, 657, 730, "", 0.0F, false, false, 1, "gallery"));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAIR", "", "", "", "", "lghair21", "lghair21_back", "", "", "", "", "", 158.51218F, 103.0F, 325, 296, 657, 730, "", 0.0F, false, false, 2, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "USER_CUTOUT", "", "", "", "", "", "", "", "", "", "", "men_cloth", 0.0F, 0.0F, 657, 730, 657, 730, "", 0.0F, false, false, 3, ""));
            // lgface3 with lghair33 and no extras. It closes the female "15-29" group.
            rowFaceId = dh.insertFaceMaster(new FaceTemplate("FIXED", "", "FEMALE", "15-29", "#E3A980", 657, 730));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_SHAPE", "lgface3", "lgfaceline3", "", "", "", "", "", "", "", "", "", 176.41667F, 135.05F, 298, 354, 657, 730, "#E3A980", 0.0F, false, false, 0, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_IMAGE", "", "", "", "", "", "", "", "", "", "", "", 220.0F, 211.81192F, 212, 268, 657, 730, "", 0.0F, false, false, 1, "gallery"));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAIR", "", "", "", "", "lghair33", "lghair33_back", "", "", "", "", "", 162.0F, 120.0F, 348, 548, 657, 730, "", 0.0F, false, false, 2, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "USER_CUTOUT", "", "", "", "", "", "", "", "", "", "", "men_cloth", 0.0F, 0.0F, 657, 730, 657, 730, "", 0.0F, false, false, 3, ""));
            // Female "30-35" group. agface8 uses the larger shape values, FACE_IMAGE sits at 234,
            // 236, 190, 246, and aghair1 is used. The free preset at 641 copies these layers.
            rowFaceId = dh.insertFaceMaster(new FaceTemplate("FIXED", "", "FEMALE", "30-35", "#E3A980", 657, 730));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_SHAPE", "agface8", "agfaceline8", "", "", "", "", "", "", "", "", "", 176.41667F, 135.05F, 298, 354, 657, 730, "#E3A980", 0.0F, false, false, 0, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_IMAGE", "", "", "", "", "", "", "", "", "", "", "", 234.0F, 236.0F, 190, 246, 657, 730, "", 0.0F, false, false, 1, "gallery"));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAIR", "", "", "", "", "aghair1", "aghair1_back", "", "", "", "", "", 203.0F, 102.0F, 258, 393, 657, 730, "", 0.0F, false, false, 2, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "USER_CUTOUT", "", "", "", "", "", "", "", "", "", "", "men_cloth", 0.0F, 0.0F, 657, 730, 657, 730, "", 0.0F, false, false, 3, ""));
            // agface8 with aghair14, whose int pair 278, 585 is among the tallest.
            rowFaceId = dh.insertFaceMaster(new FaceTemplate("FIXED", "", "FEMALE", "30-35", "#E3A980", 657, 730));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_SHAPE", "agface8", "agfaceline8", "", "", "", "", "", "", "", "", "", 176.41667F, 135.05F, 298, 354, 657, 730, "#E3A980", 0.0F, false, false, 0, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_IMAGE", "", "", "", "", "", "", "", "", "", "", "", 234.0F, 236.0F, 190, 246, 657, 730, "", 0.0F, false, false, 1, "gallery"));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAIR", "", "", "", "", "aghair14", "aghair14_back", "", "", "", "", "", 202.1F, 121.26276F, 278, 585, 657, 730, "", 0.0F, false, false, 2, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "USER_CUTOUT", "", "", "", "", "", "", "", "", "", "", "men_cloth", 0.0F, 0.0F, 657, 730, 657, 730, "", 0.0F, false, false, 3, ""));
            // agface4 with FACE_IMAGE at 240, 242, 178, 234, unlike the rest of the group, and
            // lghair34 at 189, 110.
            rowFaceId = dh.insertFaceMaster(new FaceTemplate("FIXED", "", "FEMALE", "30-35", "#E3A980", 657, 730));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_SHAPE", "agface4", "agfaceline4", "", "", "", "", "", "", "", "", "", 145.0F, 111.0F, 245, 291, 657, 730, "#E3A980", 0.0F, false, false, 0, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_IMAGE", "", "", "", "", "", "", "", "", "", "", "", 240.0F, 242.0F, 178, 234, 657, 730, "", 0.0F, false, false, 1, "gallery"));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAIR", "", "", "", "", "lghair34", "lghair34_back", "", "", "", "", "", 189.0F, 110.0F, 274, 282, 657, 730, "", 0.0F, false, false, 2, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "USER_CUTOUT", "", "", "", "", "", "", "", "", "", "", "men_cloth", 0.0F, 0.0F, 657, 730, 657, 730, "", 0.0F, false, false, 3, ""));
            // agface4 with sghair11 and sunglasses14.
            rowFaceId = dh.insertFaceMaster(new FaceTemplate("FIXED", "", "FEMALE", "30-35", "#E3A980", 657, 730));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_SHAPE", "agface4", "agfaceline4", "", "", "", "", "", "", "", "", "", 145.0F, 111.0F, 245, 291, 657, 730, "#E3A980", 0.0F, false, false, 0, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_IMAGE", "", "", "", "", "", "", "", "", "", "", "", 234.0F, 236.0F, 190, 246, 657, 730, "", 0.0F, false, false, 1, "gallery"));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAIR", "", "", "", "", "sghair11", "sghair11_back", "", "", "", "", "", 171.0F, 119.0F, 291, 323, 657, 730, "", 0.0F, false, false, 2, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "USER_CUTOUT", "", "", "", "", "", "", "", "", "", "", "men_cloth", 0.0F, 0.0F, 657, 730, 657, 730, "", 0.0F, false, false, 3, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "GLASSES", "", "", "", "", "", "", "", "sunglasses14", "", "", "", 217.35F, 289.80002F, 215, 83, 657, 730, "", 0.0F, false, false, 4, ""));
            // agface4 with aghair13 at the int pair 383, 352.
            rowFaceId = dh.insertFaceMaster(new FaceTemplate("FIXED", "", "FEMALE", "30-35", "#E3A980", 657, 730));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_SHAPE", "agface4", "agfaceline4", "", "", "", "", "", "", "", "", "", 145.0F, 111.0F, 245, 291, 657, 730, "#E3A980", 0.0F, false, false, 0, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_IMAGE", "", "", "", "", "", "", "", "", "", "", "", 234.0F, 236.0F, 190, 246, 657, 730, "", 0.0F, false, false, 1, "gallery"));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAIR", "", "", "", "", "aghair13", "aghair13_back", "", "", "", "", "", 167.0F, 119.0F, 383, 352, 657, 730, "", 0.0F, false, false, 2, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "USER_CUTOUT", "", "", "", "", "", "", "", "", "", "", "men_cloth", 0.0F, 0.0F, 657, 730, 657, 730, "", 0.0F, false, false, 3, ""));
            // agface4 with lghair4 at 91.5, 102, 475, 632, the widest hair row in the fixed
            // presets, plus sunglasses23.
            rowFaceId = dh.insertFaceMaster(new FaceTemplate("FIXED", "", "FEMALE", "30-35", "#E3A980", 657, 730));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_SHAPE", "agface4", "agfaceline4", "", "", "", "", "", "", "", "", "", 145.0F, 111.0F, 245, 291, 657, 730, "#E3A980", 0.0F, false, false, 0, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_IMAGE", "", "", "", "", "", "", "", "", "", "", "", 234.0F, 236.0F, 190, 246, 657, 730, "", 0.0F, false, false, 1, "gallery"));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAIR", "", "", "", "", "lghair4", "lghair4_back", "", "", "", "", "", 91.5F, 102.0F, 475, 632, 657, 730, "", 0.0F, false, false, 2, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "USER_CUTOUT", "", "", "", "", "", "", "", "", "", "", "men_cloth", 0.0F, 0.0F, 657, 730, 657, 730, "", 0.0F, false, false, 3, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "GLASSES", "", "", "", "", "", "", "", "sunglasses23", "", "", "", 234.0F, 299.0F, 189, 57, 657, 730, "", 0.0F, false, false, 4, ""));
            // Template colour "#985A2F" with the shape row at "#E3A980", and aghair10.
            rowFaceId = dh.insertFaceMaster(new FaceTemplate("FIXED", "", "FEMALE", "30-35", "#985A2F", 657, 730));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_SHAPE", "agface4", "agfaceline4", "", "", "", "", "", "", "", "", "", 145.0F, 111.0F, 245, 291, 657, 730, "#E3A980", 0.0F, false, false, 0, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_IMAGE", "", "", "", "", "", "", "", "", "", "", "", 234.0F, 236.0F, 190, 246, 657, 730, "", 0.0F, false, false, 1, "gallery"));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAIR", "", "", "", "", "aghair10", "aghair10_back", "", "", "", "", "", 192.0F, 134.0F, 287, 344, 657, 730, "", 0.0F, false, false, 2, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "USER_CUTOUT", "", "", "", "", "", "", "", "", "", "", "men_cloth", 0.0F, 0.0F, 657, 730, 657, 730, "", 0.0F, false, false, 3, ""));
            // lgface14 with lghair16.
            rowFaceId = dh.insertFaceMaster(new FaceTemplate("FIXED", "", "FEMALE", "30-35", "#E3A980", 657, 730));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_SHAPE", "lgface14", "lgfaceline14", "", "", "", "", "", "", "", "", "", 145.0F, 111.0F, 245, 291, 657, 730, "#E3A980", 0.0F, false, false, 0, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_IMAGE", "", "", "", "", "", "", "", "", "", "", "", 234.0F, 236.0F, 190, 246, 657, 730, "", 0.0F, false, false, 1, "gallery"));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAIR", "", "", "", "", "lghair16", "lghair16_back", "", "", "", "", "", 170.0F, 84.0F, 316, 406, 657, 730, "", 0.0F, false, false, 2, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "USER_CUTOUT", "", "", "", "", "", "", "", "", "", "", "men_cloth", 0.0F, 0.0F, 657, 730, 657, 730, "", 0.0F, false, false, 3, ""));
            // agface8 with aghair9. The free preset at 646 copies these layers.
            rowFaceId = dh.insertFaceMaster(new FaceTemplate("FIXED", "", "FEMALE", "30-35", "#E3A980", 657, 730));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_SHAPE", "agface8", "agfaceline8", "", "", "", "", "", "", "", "", "", 176.41667F, 135.05F, 298, 354, 657, 730, "#E3A980", 0.0F, false, false, 0, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_IMAGE", "", "", "", "", "", "", "", "", "", "", "", 234.0F, 236.0F, 190, 246, 657, 730, "", 0.0F, false, false, 1, "gallery"));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAIR", "", "", "", "", "aghair9", "aghair9_back", "", "", "", "", "", 210.0F, 61.0F, 235, 293, 657, 730, "", 0.0F, false, false, 2, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "USER_CUTOUT", "", "", "", "", "", "", "", "", "", "", "men_cloth", 0.0F, 0.0F, 657, 730, 657, 730, "", 0.0F, false, false, 3, ""));
            // agface8 with lghair12 and sunglasses16.
            rowFaceId = dh.insertFaceMaster(new FaceTemplate("FIXED", "", "FEMALE", "30-35", "#E3A980", 657, 730));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_SHAPE", "agface8", "agfaceline8", "", "", "", "", "", "", "", "", "", 176.41667F, 135.05F, 298, 354, 657, 730, "#E3A980", 0.0F, false, false, 0, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_IMAGE", "", "", "", "", "", "", "", "", "", "", "", 234.0F, 236.0F, 190, 246, 657, 730, "", 0.0F, false, false, 1, "gallery"));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAIR", "", "", "", "", "lghair12", "lghair12_back", "", "", "", "", "", 179.0F, 112.0F, 295, 447, 657, 730, "", 0.0F, false, false, 2, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "USER_CUTOUT", "", "", "", "", "", "", "", "", "", "", "men_cloth", 0.0F, 0.0F, 657, 730, 657, 730, "", 0.0F, false, false, 3, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "GLASSES", "", "", "", "", "", "", "", "sunglasses16", "", "", "", 233.0F, 295.0F, 199, 67, 657, 730, "", 0.0F, false, false, 4, ""));
            // Female "55+" group. lgface12 with FACE_IMAGE at 234, 234, 186, 242, which the group
            // repeats, and aghair11.
            rowFaceId = dh.insertFaceMaster(new FaceTemplate("FIXED", "", "FEMALE", "55+", "#E3A980", 657, 730));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_SHAPE", "lgface12", "lgfaceline12", "", "", "", "", "", "", "", "", "", 145.0F, 111.0F, 245, 291, 657, 730, "#E3A980", 0.0F, false, false, 0, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_IMAGE", "", "", "", "", "", "", "", "", "", "", "", 234.0F, 234.0F, 186, 242, 657, 730, "", 0.0F, false, false, 1, "gallery"));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAIR", "", "", "", "", "aghair11", "aghair11_back", "", "", "", "", "", 131.0F, 100.0F, 387, 377, 657, 730, "", 0.0F, false, false, 2, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "USER_CUTOUT", "", "", "", "", "", "", "", "", "", "", "men_cloth", 0.0F, 0.0F, 657, 730, 657, 730, "", 0.0F, false, false, 3, ""));
            // agface14 with lghair25.
            rowFaceId = dh.insertFaceMaster(new FaceTemplate("FIXED", "", "FEMALE", "55+", "#E3A980", 657, 730));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_SHAPE", "agface14", "agfaceline14", "", "", "", "", "", "", "", "", "", 145.0F, 111.0F, 245, 291, 657, 730, "#E3A980", 0.0F, false, false, 0, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_IMAGE", "", "", "", "", "", "", "", "", "", "", "", 234.0F, 234.0F, 186, 242, 657, 730, "", 0.0F, false, false, 1, "gallery"));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAIR", "", "", "", "", "lghair25", "lghair25_back", "", "", "", "", "", 165.0F, 126.0F, 304, 402, 657, 730, "", 0.0F, false, false, 2, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "USER_CUTOUT", "", "", "", "", "", "", "", "", "", "", "men_cloth", 0.0F, 0.0F, 657, 730, 657, 730, "", 0.0F, false, false, 3, ""));
            // lgface12 with oldmenhair7 placed at 209, 142, 250, 220, while the male preset at 311
            // used 202, 107, 252, 222.
            rowFaceId = dh.insertFaceMaster(new FaceTemplate("FIXED", "", "FEMALE", "55+", "#E3A980", 657, 730));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_SHAPE", "lgface12", "lgfaceline12", "", "", "", "", "", "", "", "", "", 145.0F, 111.0F, 245, 291, 657, 730, "#E3A980", 0.0F, false, false, 0, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_IMAGE", "", "", "", "", "", "", "", "", "", "", "", 234.0F, 234.0F, 186, 242, 657, 730, "", 0.0F, false, false, 1, "gallery"));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAIR", "", "", "", "", "oldmenhair7", "oldmenhair7_back", "", "", "", "", "", 209.0F, 142.0F, 250, 220, 657, 730, "", 0.0F, false, false, 2, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "USER_CUTOUT", "", "", "", "", "", "", "", "", "", "", "men_cloth", 0.0F, 0.0F, 657, 730, 657, 730, "", 0.0F, false, false, 3, ""));
            // oldwomenface5 with aghair6.
            rowFaceId = dh.insertFaceMaster(new FaceTemplate("FIXED", "", "FEMALE", "55+", "#E3A980", 657, 730));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_SHAPE", "oldwomenface5", "oldwomenfaceline5", "", "", "", "", "", "", "", "", "", 145.0F, 111.0F, 245, 291, 657, 730, "#E3A980", 0.0F, false, false, 0, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_IMAGE", "", "", "", "", "", "", "", "", "", "", "", 234.0F, 234.0F, 186, 242, 657, 730, "", 0.0F, false, false, 1, "gallery"));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAIR", "", "", "", "", "aghair6", "aghair6_back", "", "", "", "", "", 180.0F, 121.0F, 292, 444, 657, 730, "", 0.0F, false, false, 2, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "USER_CUTOUT", "", "", "", "", "", "", "", "", "", "", "men_cloth", 0.0F, 0.0F, 657, 730, 657, 730, "", 0.0F, false, false, 3, ""));
            // oldwomenface9 with oldmenhair14. It is the only hair row coloured "#E1CFB4"; every
            // other hair row passes "#1F1F1F" or an empty string.
            rowFaceId = dh.insertFaceMaster(new FaceTemplate("FIXED", "", "FEMALE", "55+", "#E3A980", 657, 730));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_SHAPE", "oldwomenface9", "oldwomenfaceline9", "", "", "", "", "", "", "", "", "", 145.0F, 111.0F, 245, 291, 657, 730, "#E3A980", 0.0F, false, false, 0, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_IMAGE", "", "", "", "", "", "", "", "", "", "", "", 234.0F, 234.0F, 186, 242, 657, 730, "", 0.0F, false, false, 1, "gallery"));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAIR", "", "", "", "", "oldmenhair14", "oldmenhair14_back", "", "", "", "", "", 185.0F, 135.48358F, 281, 155, 657, 730, "#E1CFB4", 0.0F, false, false, 2, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "USER_CUTOUT", "", "", "", "", "", "", "", "", "", "", "men_cloth", 0.0F, 0.0F, 657, 730, 657, 730, "", 0.0F, false, false, 3, ""));
            // agface14 with oldmenhair15.
            rowFaceId = dh.insertFaceMaster(new FaceTemplate("FIXED", "", "FEMALE", "55+", "#E3A980", 657, 730));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_SHAPE", "agface14", "agfaceline14", "", "", "", "", "", "", "", "", "", 145.0F, 111.0F, 245, 291, 657, 730, "#E3A980", 0.0F, false, false, 0, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_IMAGE", "", "", "", "", "", "", "", "", "", "", "", 234.0F, 234.0F, 186, 242, 657, 730, "", 0.0F, false, false, 1, "gallery"));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAIR", "", "", "", "", "oldmenhair15", "oldmenhair15_back", "", "", "", "", "", 137.0F, 127.0F, 368, 417, 657, 730, "", 0.0F, false, false, 2, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "USER_CUTOUT", "", "", "", "", "", "", "", "", "", "", "men_cloth", 0.0F, 0.0F, 657, 730, 657, 730, "", 0.0F, false, false, 3, ""));
            // agface14 with lghair34 at 197, 129, 250, 258 and the cap7 hat. The next preset
            // starts from the same hair.
            rowFaceId = dh.insertFaceMaster(new FaceTemplate("FIXED", "", "FEMALE", "55+", "#E3A980", 657, 730));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_SHAPE", "agface14", "agfaceline14", "", "", "", "", "", "", "", "", "", 145.0F, 111.0F, 245, 291, 657, 730, "#E3A980", 0.0F, false, false, 0, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_IMAGE", "", "", "", "", "", "", "", "", "", "", "", 234.0F, 234.0F, 186, 242, 657, 730, "", 0.0F, false, false, 1, "gallery"));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAIR", "", "", "", "", "lghair34", "lghair34_back", "", "", "", "", "", 197.0F, 129.0F, 250, 258, 657, 730, "", 0.0F, false, false, 2, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "USER_CUTOUT", "", "", "", "", "", "", "", "", "", "", "men_cloth", 0.0F, 0.0F, 657, 730, 657, 730, "", 0.0F, false, false, 3, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAT", "", "", "", "", "", "", "", "", "", "cap7", "", 142.70001F, 76.100006F, 379, 209, 657, 730, "", 0.0F, false, false, 4, ""));
            // The same hair as the previous preset with the cap22 hat at index 4 and sunglasses10
            // at index 5, using the small int pair 185, 53.
            rowFaceId = dh.insertFaceMaster(new FaceTemplate("FIXED", "", "FEMALE", "55+", "#E3A980", 657, 730));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_SHAPE", "agface14", "agfaceline14", "", "", "", "", "", "", "", "", "", 145.0F, 111.0F, 245, 291, 657, 730, "#E3A980", 0.0F, false, false, 0, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_IMAGE", "", "", "", "", "", "", "", "", "", "", "", 234.0F, 234.0F, 186, 242, 657, 730, "", 0.0F, false, false, 1, "gallery"));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAIR", "", "", "", "", "lghair34", "lghair34_back", "", "", "", "", "", 197.0F, 129.0F, 250, 258, 657, 730, "", 0.0F, false, false, 2, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "USER_CUTOUT", "", "", "", "", "", "", "", "", "", "", "men_cloth", 0.0F, 0.0F, 657, 730, 657, 730, "", 0.0F, false, false, 3, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAT", "", "", "", "", "", "", "", "", "", "cap22", "", 153.0F, 96.0F, 349, 179, 657, 730, "", 0.0F, false, false, 4, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "GLASSES", "", "", "", "", "", "", "", "sunglasses10", "", "", "", 239.0F, 307.0F, 185, 53, 657, 730, "", 0.0F, false, false, 5, ""));
            // agface14 with lghair21 at 174.76666, 106.033325 and sunglasses13 at 222.45874, 288.
            rowFaceId = dh.insertFaceMaster(new FaceTemplate("FIXED", "", "FEMALE", "55+", "#E3A980", 657, 730));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_SHAPE", "agface14", "agfaceline14", "", "", "", "", "", "", "", "", "", 145.0F, 111.0F, 245, 291, 657, 730, "#E3A980", 0.0F, false, false, 0, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_IMAGE", "", "", "", "", "", "", "", "", "", "", "", 234.0F, 234.0F, 186, 242, 657, 730, "", 0.0F, false, false, 1, "gallery"));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAIR", "", "", "", "", "lghair21", "lghair21_back", "", "", "", "", "", 174.76666F, 106.033325F, 311, 282, 657, 730, "", 0.0F, false, false, 2, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "USER_CUTOUT", "", "", "", "", "", "", "", "", "", "", "men_cloth", 0.0F, 0.0F, 657, 730, 657, 730, "", 0.0F, false, false, 3, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "GLASSES", "", "", "", "", "", "", "", "sunglasses13", "", "", "", 222.45874F, 288.0F, 203, 71, 657, 730, "", 0.0F, false, false, 4, ""));
            // Last fixed preset. oldmenhair10 with a glasses row identical to the one in the
            // previous preset.
            rowFaceId = dh.insertFaceMaster(new FaceTemplate("FIXED", "", "FEMALE", "55+", "#E3A980", 657, 730));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_SHAPE", "agface14", "agfaceline14", "", "", "", "", "", "", "", "", "", 145.0F, 111.0F, 245, 291, 657, 730, "#E3A980", 0.0F, false, false, 0, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_IMAGE", "", "", "", "", "", "", "", "", "", "", "", 234.0F, 234.0F, 186, 242, 657, 730, "", 0.0F, false, false, 1, "gallery"));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAIR", "", "", "", "", "oldmenhair10", "oldmenhair10_back", "", "", "", "", "", 191.0F, 200.0F, 268, 78, 657, 730, "", 0.0F, false, false, 2, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "USER_CUTOUT", "", "", "", "", "", "", "", "", "", "", "men_cloth", 0.0F, 0.0F, 657, 730, 657, 730, "", 0.0F, false, false, 3, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "GLASSES", "", "", "", "", "", "", "", "sunglasses13", "", "", "", 222.45874F, 288.0F, 203, 71, 657, 730, "", 0.0F, false, false, 4, ""));
            // Free presets use the type "FREE FACE" and a non-empty second argument, where the
            // fixed presets pass "". This id is kept as an int because the sample characters below
            // link to it. Its layers match the preset at 231, but its template passes "0-3", while
            // that preset passes "30-35".
            int freeFaceId = (int) dh.insertFaceMaster(new FaceTemplate("FREE FACE", "face_thumb_1", "MALE", "0-3", "#E3A980", 657, 730));
            dh.insertFaceSticker(new AvatarItem(freeFaceId, "FACE_SHAPE", "abface15", "abfaceline15", "", "", "", "", "", "", "", "", "", 176.41667F, 135.05F, 298, 354, 657, 730, "#E3A980", 0.0F, false, false, 0, ""));
            // The free presets fill FACE_IMAGE slots 3 and 4 with an org and an effect resource,
            // which the fixed presets leave empty.
            dh.insertFaceSticker(new AvatarItem(freeFaceId, "FACE_IMAGE", "", "", "face_thumb_org1", "face_thumb_effect_1", "", "", "", "", "", "", "", 233.0F, 240.0F, 192, 248, 657, 730, "", 0.0F, false, false, 1, "gallery"));
            dh.insertFaceSticker(new AvatarItem(freeFaceId, "HAIR", "", "", "", "", "abhair29", "abhair29_back", "", "", "", "", "", 197.0F, 93.0F, 261, 236, 657, 730, "", 0.0F, false, false, 2, ""));
            dh.insertFaceSticker(new AvatarItem(freeFaceId, "USER_CUTOUT", "", "", "", "", "", "", "", "", "", "", "men_cloth", 0.0F, 0.0F, 657, 730, 657, 730, "", 0.0F, false, false, 3, ""));
            // Second free preset. Its layers copy the preset at 173, while its template passes
            // "0-3" rather than that preset's "15-29".
            rowFaceId = dh.insertFaceMaster(new FaceTemplate("FREE FACE", "face_thumb_2", "MALE", "0-3", "#E3A980", 657, 730));
            // Building the row into a local first has the same effect as the inline form used
            // elsewhere. The local is used only for this one insert.
            AvatarItem secondFaceShape = new AvatarItem((int) rowFaceId, "FACE_SHAPE", "mbface10", "mbfaceline10", "", "", "", "", "", "", "", "", "", 145.0F, 111.0F, 245, 291, 657, 730, "#E3A980", 0.0F, false, false, 0, "");
            dh.insertFaceSticker(secondFaceShape);
            // Fills FACE_IMAGE slots 3 and 4 with face_thumb_org2 and face_thumb_effect_2.
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_IMAGE", "", "", "face_thumb_org2", "face_thumb_effect_2", "", "", "", "", "", "", "", 228.0F, 222.0F, 204, 260, 657, 730, "", 0.0F, false, false, 1, "gallery"));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAIR", "", "", "", "", "lbhair1", "lbhair1_back", "", "", "", "", "", 178.0F, 89.47452F, 300, 266, 657, 730, "", 0.0F, false, false, 2, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "USER_CUTOUT", "", "", "", "", "", "", "", "", "", "", "men_cloth", 0.0F, 0.0F, 657, 730, 657, 730, "", 0.0F, false, false, 3, ""));
            // Third free preset, with "face_thumb_3" in its template. Its FACE_IMAGE row reuses
            // face_thumb_org2 and face_thumb_effect_2 from the previous preset, and its layers
            // copy the preset at 267.
            rowFaceId = dh.insertFaceMaster(new FaceTemplate("FREE FACE", "face_thumb_3", "MALE", "0-3", "#E3A980", 657, 730));
            AvatarItem thirdFaceShape = new AvatarItem((int) rowFaceId, "FACE_SHAPE", "abface15", "abfaceline15", "", "", "", "", "", "", "", "", "", 176.41667F, 135.05F, 298, 354, 657, 730, "#E3A980", 0.0F, false, false, 0, "");
            dh.insertFaceSticker(thirdFaceShape);
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_IMAGE", "", "", "face_thumb_org2", "face_thumb_effect_2", "", "", "", "", "", "", "", 233.0F, 240.0F, 192, 248, 657, 730, "", 0.0F, false, false, 1, "gallery"));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAIR", "", "", "", "", "abhair14", "abhair14_back", "", "", "", "", "", 181.0F, 114.0F, 272, 239, 657, 730, "", 0.0F, false, false, 2, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "USER_CUTOUT", "", "", "", "", "", "", "", "", "", "", "men_cloth", 0.0F, 0.0F, 657, 730, 657, 730, "", 0.0F, false, false, 3, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "GLASSES", "", "", "", "", "", "", "", "sunglasses34", "", "", "", 228.0F, 300.0F, 195, 63, 657, 730, "", 0.0F, false, false, 4, ""));
            // First female free preset. Its layers copy the preset at 477, and its FACE_IMAGE row
            // uses face_thumb_org3 and face_thumb_effect_3.
            rowFaceId = dh.insertFaceMaster(new FaceTemplate("FREE FACE", "face_thumb_4", "FEMALE", "0-3", "#E3A980", 657, 730));
            AvatarItem fourthFaceShape = new AvatarItem((int) rowFaceId, "FACE_SHAPE", "mgface14", "mgfaceline14", "", "", "", "", "", "", "", "", "", 145.0F, 111.0F, 245, 291, 657, 730, "#E3A980", 0.0F, false, false, 0, "");
            dh.insertFaceSticker(fourthFaceShape);
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_IMAGE", "", "", "face_thumb_org3", "face_thumb_effect_3", "", "", "", "", "", "", "", 220.0F, 211.81192F, 212, 268, 657, 730, "", 0.0F, false, false, 1, "gallery"));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAIR", "", "", "", "", "lghair8", "lghair8_back", "", "", "", "", "", 209.5F, 69.0F, 304, 619, 657, 730, "", 0.0F, false, false, 2, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "USER_CUTOUT", "", "", "", "", "", "", "", "", "", "", "men_cloth", 0.0F, 0.0F, 657, 730, 657, 730, "", 0.0F, false, false, 3, ""));
            // Kept as femaleFreeFaceId because every anime_4 character below links to it. Its
            // layers copy the preset at 509.
            int femaleFreeFaceId = (int) dh.insertFaceMaster(new FaceTemplate("FREE FACE", "face_thumb_5", "FEMALE", "0-3", "#E3A980", 657, 730));
            dh.insertFaceSticker(new AvatarItem(femaleFreeFaceId, "FACE_SHAPE", "agface8", "agfaceline8", "", "", "", "", "", "", "", "", "", 176.41667F, 135.05F, 298, 354, 657, 730, "#E3A980", 0.0F, false, false, 0, ""));
            dh.insertFaceSticker(new AvatarItem(femaleFreeFaceId, "FACE_IMAGE", "", "", "face_thumb_org4", "face_thumb_effect_4", "", "", "", "", "", "", "", 234.0F, 236.0F, 190, 246, 657, 730, "", 0.0F, false, false, 1, "gallery"));
            dh.insertFaceSticker(new AvatarItem(femaleFreeFaceId, "HAIR", "", "", "", "", "aghair1", "aghair1_back", "", "", "", "", "", 203.0F, 102.0F, 258, 393, 657, 730, "", 0.0F, false, false, 2, ""));
            dh.insertFaceSticker(new AvatarItem(femaleFreeFaceId, "USER_CUTOUT", "", "", "", "", "", "", "", "", "", "", "men_cloth", 0.0F, 0.0F, 657, 730, 657, 730, "", 0.0F, false, false, 3, ""));
            // Last free preset. It reuses face_thumb_org4 and face_thumb_effect_4 from the
            // previous one and copies the layers of the preset at 551.
            rowFaceId = dh.insertFaceMaster(new FaceTemplate("FREE FACE", "face_thumb_6", "FEMALE", "0-3", "#E3A980", 657, 730));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_SHAPE", "agface8", "agfaceline8", "", "", "", "", "", "", "", "", "", 176.41667F, 135.05F, 298, 354, 657, 730, "#E3A980", 0.0F, false, false, 0, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "FACE_IMAGE", "", "", "face_thumb_org4", "face_thumb_effect_4", "", "", "", "", "", "", "", 234.0F, 236.0F, 190, 246, 657, 730, "", 0.0F, false, false, 1, "gallery"));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "HAIR", "", "", "", "", "aghair9", "aghair9_back", "", "", "", "", "", 210.0F, 61.0F, 235, 293, 657, 730, "", 0.0F, false, false, 2, ""));
            dh.insertFaceSticker(new AvatarItem((int) rowFaceId, "USER_CUTOUT", "", "", "", "", "", "", "", "", "", "", "men_cloth", 0.0F, 0.0F, 657, 730, 657, 730, "", 0.0F, false, false, 3, ""));
            // Sample characters that belong to no template pass -1 as the first StickerInfo
            // argument. Here both int pairs equal the resource's 720, 823. The returned row id is
            // narrowed with (int) for the StickerData rows that follow.
            long stickerId = dh.insertCharacter(new StickerInfo(-1, "character_1680062348473", "IMAGE", "anime_1", 0.0F, 0.0F, 720, 823, 720, 823, false, 0.0F, 0, "1"));
            // Links the character just inserted to freeFaceId. The last argument is "UnLock" on
            // every character-face link in this method.
            dh.insertCharacterFace(new StickerData((int) stickerId, freeFaceId, 195.75256F, 6.5128784F, 460, 526, 3.9207344F, 0, "UnLock"));
            // anime_2 is 720 by 990 and links to freeFaceId with a zero value in the fifth numeric
            // argument.
            stickerId = dh.insertCharacter(new StickerInfo(-1, "character_1680062408601", "IMAGE", "anime_2", 0.0F, 0.0F, 720, 990, 720, 990, false, 0.0F, 0, "1"));
            dh.insertCharacterFace(new StickerData((int) stickerId, freeFaceId, 156.0F, 67.0F, 432, 498, 0.0F, 0, "UnLock"));
            stickerId = dh.insertCharacter(new StickerInfo(-1, "character_1680062484629", "IMAGE", "anime_3", 0.0F, 0.0F, 720, 935, 720, 935, false, 0.0F, 0, "1"));
            // The anime_3 link values 112, 89, 410, 476, -11.427462 reappear unchanged wherever
            // anime_3 is placed in a template further down.
            dh.insertCharacterFace(new StickerData((int) stickerId, freeFaceId, 112.0F, 89.0F, 410, 476, -11.427462F, 0, "UnLock"));
            // anime_4 is the only sample character linked to femaleFreeFaceId. All the others link
            // to freeFaceId.
            stickerId = dh.insertCharacter(new StickerInfo(-1, "character_1680062548708", "IMAGE", "anime_4", 0.0F, 0.0F, 720, 1165, 720, 1165, false, 0.0F, 0, "1"));
            dh.insertCharacterFace(new StickerData((int) stickerId, femaleFreeFaceId, 105.0F, 43.489502F, 462, 528, 0.0F, 0, "UnLock"));
            // anime_5 is 720 by 1026. Its link values are repeated for all three copies in the
            // template at 675.
            stickerId = dh.insertCharacter(new StickerInfo(-1, "character_1680062601116", "IMAGE", "anime_5", 0.0F, 0.0F, 720, 1026, 720, 1026, false, 0.0F, 0, "1"));
            dh.insertCharacterFace(new StickerData((int) stickerId, freeFaceId, 103.0F, 85.0F, 416, 482, -8.151618F, 0, "UnLock"));
            // Each template gets one insertTemplate call, and its returned id becomes the first
            // StickerInfo argument of the characters that follow, tying them to it. The last
            // argument holds a background resource name followed by four colon-separated decimals.
            long templateId = dh.insertTemplate(new BackgroundTemplate("caricature_1680851667158", "", 720, 960, "DEFAULT", "animebg1:0.0:0.135:1.0:0.8"));
            // A placed character keeps its source size, 720, 935, in the second int pair, while
            // the first pair, 452, 667, and the two floats give its own placement in this
            // template.
            stickerId = dh.insertCharacter(new StickerInfo((int) templateId, "character_1680062484629", "IMAGE", "anime_3", 9.0F, 332.47742F, 452, 667, 720, 935, false, 0.0F, 0, "1"));
            // Same face link as the standalone anime_3 row. The link values are tied to the
            // character resource, not to where the character sits in the template.
            dh.insertCharacterFace(new StickerData((int) stickerId, freeFaceId, 112.0F, 89.0F, 410, 476, -11.427462F, 0, "UnLock"));
            // A 720 by 540 template. anime_1 is placed at 96.84134, 30 with the first int pair
            // 426, 529.
            templateId = dh.insertTemplate(new BackgroundTemplate("caricature_1680851743028", "", 720, 540, "DEFAULT", "animebg3:0.0:0.35166666:1.0:0.45"));
            stickerId = dh.insertCharacter(new StickerInfo((int) templateId, "character_1680062348473", "IMAGE", "anime_1", 96.84134F, 30.0F, 426, 529, 720, 823, false, 0.0F, 0, "1"));
            dh.insertCharacterFace(new StickerData((int) stickerId, freeFaceId, 195.75256F, 6.5128784F, 460, 526, 3.9207344F, 0, "UnLock"));
            // A 720 by 960 template holding anime_3, this time at 56, 90 with the first int pair
            // 592, 807.
            templateId = dh.insertTemplate(new BackgroundTemplate("caricature_1680851791554", "", 720, 960, "DEFAULT", "animebg4:0.0:0.1:1.0:0.8"));
            stickerId = dh.insertCharacter(new StickerInfo((int) templateId, "character_1680062484629", "IMAGE", "anime_3", 56.0F, 90.0F, 592, 807, 720, 935, false, 0.0F, 0, "1"));
            dh.insertCharacterFace(new StickerData((int) stickerId, freeFaceId, 112.0F, 89.0F, 410, 476, -11.427462F, 0, "UnLock"));
            // This template holds two characters, and the int before the last StickerInfo argument
            // is 0 for the first and 1 for the second.
            templateId = dh.insertTemplate(new BackgroundTemplate("caricature_1680851855454", "", 720, 960, "DEFAULT", "animebg71:0.0:0.0:1.0:0.8000002"));
            stickerId = dh.insertCharacter(new StickerInfo((int) templateId, "character_1680062408601", "IMAGE", "anime_2", 41.0F, 315.0F, 396, 666, 720, 990, false, 0.0F, 0, "1"));
            dh.insertCharacterFace(new StickerData((int) stickerId, freeFaceId, 156.0F, 67.0F, 432, 498, 0.0F, 0, "UnLock"));
            // Second character in this template, hence 1 before "1". As everywhere else, anime_4
            // links to femaleFreeFaceId.
            stickerId = dh.insertCharacter(new StickerInfo((int) templateId, "character_1680062548708", "IMAGE", "anime_4", 276.0F, 257.0F, 354, 799, 720, 1165, false, 0.0F, 1, "1"));
            dh.insertCharacterFace(new StickerData((int) stickerId, femaleFreeFaceId, 105.0F, 43.489502F, 462, 528, 0.0F, 0, "UnLock"));
            // A 720 by 540 template with three copies of anime_5, numbered 0, 1 and 2 by the int
            // before the last argument.
            templateId = dh.insertTemplate(new BackgroundTemplate("caricature_1680851945829", "", 720, 540, "DEFAULT", "animebg5:0.0:0.50333333:1.0:0.45"));
            // First copy, at 0, 0 with the first int pair 372, 678, which all three copies share.
            stickerId = dh.insertCharacter(new StickerInfo((int) templateId, "character_1680062601116", "IMAGE", "anime_5", 0.0F, 0.0F, 372, 678, 720, 1026, false, 0.0F, 0, "1"));
            dh.insertCharacterFace(new StickerData((int) stickerId, freeFaceId, 103.0F, 85.0F, 416, 482, -8.151618F, 0, "UnLock"));
            // The only StickerInfo row that passes true for its boolean. Its y value, -78.237366,
            // is negative.
            stickerId = dh.insertCharacter(new StickerInfo((int) templateId, "character_1680062601116", "IMAGE", "anime_5", 323.0F, -78.237366F, 372, 678, 720, 1026, true, 0.0F, 1, "1"));
            dh.insertCharacterFace(new StickerData((int) stickerId, freeFaceId, 103.0F, 85.0F, 416, 482, -8.151618F, 0, "UnLock"));
            // Third copy, at 44.875427, -81, numbered 2.
            stickerId = dh.insertCharacter(new StickerInfo((int) templateId, "character_1680062601116", "IMAGE", "anime_5", 44.875427F, -81.0F, 372, 678, 720, 1026, false, 0.0F, 2, "1"));
            dh.insertCharacterFace(new StickerData((int) stickerId, freeFaceId, 103.0F, 85.0F, 416, 482, -8.151618F, 0, "UnLock"));
            // A 720 by 960 template whose background spec uses animebg72. It holds one anime_4 at
            // 271, 159.
            templateId = dh.insertTemplate(new BackgroundTemplate("caricature_1680852031170", "", 720, 960, "DEFAULT", "animebg72:0.0:0.0:1.0:0.8"));
            stickerId = dh.insertCharacter(new StickerInfo((int) templateId, "character_1680062548708", "IMAGE", "anime_4", 271.0F, 159.0F, 458, 903, 720, 1165, false, 0.0F, 0, "1"));
            dh.insertCharacterFace(new StickerData((int) stickerId, femaleFreeFaceId, 105.0F, 43.489502F, 462, 528, 0.0F, 0, "UnLock"));
            // Last template, 720 by 958, holding anime_1 at 136, 358. After this the seed set is
            // complete.
            templateId = dh.insertTemplate(new BackgroundTemplate("caricature_1680852077655", "", 720, 958, "DEFAULT", "animebg2:0.0:0.06750005:1.0:0.79999995"));
            stickerId = dh.insertCharacter(new StickerInfo((int) templateId, "character_1680062348473", "IMAGE", "anime_1", 136.0F, 358.0F, 422, 525, 720, 823, false, 0.0F, 0, "1"));
            dh.insertCharacterFace(new StickerData((int) stickerId, freeFaceId, 195.75256F, 6.5128784F, 460, 526, 3.9207344F, 0, "UnLock"));
            // Logged only after every insert above has been called. The skip branch logs a
            // different message.
            Log.i("MainActivity", "insert all fixed Face");
        }
        // Runs on both paths, so the helper is released whether or not anything was inserted.
        dh.close();
        // Always returns true, so openMainActivity always goes on to start MainActivity once this
        // returns.
        return true;
    }

    /**
     * AndroidX accepts registerForActivityResult only before the activity reaches STARTED. Calling
     * this from onCreate meets that rule. The lambda casts the raw result to Map and hands it to
     * the static bridge.
     */
    private final void registerPermissionLauncher() {
        permissionLauncher = registerForActivityResult(new RequestMultiplePermissions(), result -> permissionResultCallback(this, (Map) result));
    }

    private static final void onPermissionResult(SplashActivity activity, Map map) {
        // Starts as true, and the loop can only turn it false. For example, {CAMERA: true,
        // WRITE_EXTERNAL_STORAGE: false} gives true, then false. Once false, the guarded
        // assignment no longer runs, so later true values cannot restore it and map order does not
        // matter.
        boolean granted = true;
        // The values are unboxed from Boolean, so the map must not hold null values.
        for (boolean isGranted : (java.util.Collection<Boolean>) map.values()) {
            if (granted) { // All must be true, so AND them
                granted = isGranted;
            }
        }

        // An empty map leaves granted true and also opens MainActivity.
        if (granted) {
            // openMainActivity runs the database seeding on this callback's thread before starting
            // MainActivity.
            activity.openMainActivity();
        } else {
            // After a denial nothing in this class requests the permissions again, so the splash
            // stays showing with this message.
            if (activity.parentLayout != null) {
                // The message text comes from string resources, and LENGTH_SHORT keeps it on
                // screen only briefly.
                Snackbar.make(activity.parentLayout, activity.getResources().getString(StringIdResources.give_permission_access), Snackbar.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Returns the view that onCreate stored.
     */
    public final TextView getAnime() {
        TextView view = this.anime;
        if (view != null) {
            return view;
        } else {
            // This call always throws, so the return that follows is never reached. It exists
            // because the Java method still needs a return statement on this path.
            Intrinsics.throwUninitializedPropertyAccessException("anime");
            return null;
        }
    }

    /**
     * Mirrors getAnime for the maker view, with the same throw when the field is null.
     */
    public final TextView getMaker() {
        TextView view = this.maker;
        if (view != null) {
            return view;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("maker");
            return null;
        }
    }

    /**
     * Called only from the permission handler, and only after a full grant.
     */
    public final void openMainActivity() {
        // The seeding runs synchronously here. On first launch all presets, characters and
        // templates are written before MainActivity starts.
        if (insertFixedFaces()) {
            Intent intent = new Intent(this, MainActivity.class);

            startActivity(intent);
            // Finishing removes the splash from the back stack, so Back from MainActivity does not
            // return here.
            finish();
        }
    }

    /**
     * Used by onCreate to store the view, which must happen before getAnime is called.
     */
    public final void setAnime(TextView view) {
        this.anime = view;
    }

    /**
     * Used by onCreate for the maker view, just as setAnime is for the anime view.
     */
    public final void setMaker(TextView view) {
        this.maker = view;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before the findViewById calls below, or they would return null
        // and the getters would throw.
        setContentView(LayoutIdResources.activity_splash);

        // Loaded once and applied to both title views. createFromAsset throws a RuntimeException
        // if the font file is missing from assets.
        Typeface appFont = Typeface.createFromAsset(getAssets(), "MyriadPro_Regular.otf");

        // The result is cast to TextView. If the id were absent, the stored null would make
        // getAnime throw further down.
        View findViewById = findViewById(ViewIdResources.anime);
        setAnime((TextView) findViewById);
        View findViewById2 = findViewById(ViewIdResources.maker);
        setMaker((TextView) findViewById2);

        // Safe to call only because both setters have already run.
        getAnime().setTypeface(appFont);
        getMaker().setTypeface(appFont);

        // The in-app list holds a single product id, read from string resources.
        List<String> sku = new ArrayList<>();
        String string = getResources().getString(StringIdResources.onetime_sku);
        sku.add(string);

        // The subscription list holds the monthly id followed by the yearly id.
        List<String> subsSKU = new ArrayList<>();
        String string2 = getResources().getString(StringIdResources.monthly_subs);
        subsSKU.add(string2);

        String string3 = getResources().getString(StringIdResources.yearly_subs);
        subsSKU.add(string3);

        // Hands both product lists to the billing builder. This class keeps no reference to the
        // built object.
        BillingManagerImpl.builder(this)
                .setInAppSkus(sku)
                .setSubsSkus(subsSKU)
                .build();

        // Writes the ad-policy decision to the log, concatenated with "" to turn the boolean into
        // a string.
        Log.e("billing", "" + AdPolicy.isAdAllowed(this));

        // Stored so that onPermissionResult can anchor its Snackbar. This assignment comes before
        // the launch below.
        this.parentLayout = (LinearLayout) findViewById(ViewIdResources.parentL);

        // Registers the launcher before it is used. Swapping this with the launch would hit a null
        // launcher.
        registerPermissionLauncher();

        // TIRAMISU is API 33, where READ_MEDIA_IMAGES is requested in place of the storage
        // permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The result arrives later through the registered callback. onCreate returns without
            // waiting for it.
            permissionLauncher.launch(mediaPermissions);
        } else {
            permissionLauncher.launch(storagePermissions);
        }
    }
}
