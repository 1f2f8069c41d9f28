package app.media3;
import static org.junit.Assert.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SmokeTest {
  @Test public void t() { assertEquals("Favorites", ChannelGroupKind.Favorites.name());
    assertNotNull(org.robolectric.RuntimeEnvironment.getApplication()); }
}
