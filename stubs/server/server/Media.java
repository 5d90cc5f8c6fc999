// Stand-in for the app's back end (the wks-web-portal server): its image roots. Uploaded files are served
// back as stored; any other path outside /wks-web-portal/ gets a small placeholder PNG drawn here.
package server;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

final class Media {

    static StandInServer.Reply image(Db db, String path) throws IOException {
        byte[] stored = db.mFiles.get(path);
        if (stored != null) {
            return new StandInServer.Reply("image/jpeg", stored);
        }
        return new StandInServer.Reply("image/png", placeholder(path));
    }

    /** A 96x96 PNG in a pale colour taken from the path, with a darker frame. */
    static byte[] placeholder(String path) throws IOException {
        int h = path.hashCode();
        int fill = 0xFF000000 | (0xA0 + (h & 0x3F)) << 16 | (0xA0 + (h >> 6 & 0x3F)) << 8 | (0xA0 + (h >> 12 & 0x3F));
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < 96; y++) {
            for (int x = 0; x < 96; x++) {
                boolean frame = x < 3 || y < 3 || x > 92 || y > 92;
                img.setRGB(x, y, frame ? 0xFF808080 : fill);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
