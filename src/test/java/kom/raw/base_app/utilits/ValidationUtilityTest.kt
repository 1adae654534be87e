/*
 * Pins down how ValidationUtility's checks treat e-mail addresses, passwords and video links,
 * including null and empty input.
 */
package kom.raw.base_app.utilits

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules the sign-in form rests on (LoginCheckPresenter checks e-mail and password with them). */
@RunWith(RobolectricTestRunner::class)
class ValidationUtilityTest {

    @Test
    fun emailMustBeAnAddress() {
        assertTrue(ValidationUtility.isValidEmail("demo@example.com"))
        assertFalse(ValidationUtility.isValidEmail("demo.example.com"))
        assertFalse(ValidationUtility.isValidEmail(""))
        // A null address gives false, not an exception.
        assertFalse(ValidationUtility.isValidEmail(null))
    }

    @Test
    fun passwordNeedsEightCharactersAndNothingMore() {
        assertFalse(ValidationUtility.validatePassword(null))
        // Seven characters fail and eight pass, so the rule is a minimum length of eight, and no
        // digit or other character class is needed.
        assertFalse(ValidationUtility.validatePassword("short7c"))
        assertTrue(ValidationUtility.validatePassword("eightchr"))
        assertTrue(ValidationUtility.validatePassword("a much longer password without digits"))
    }

    @Test
    fun videoLinksAcceptOnlyTheirExactHosts() {
        assertTrue(ValidationUtility.validateYouTubeUrl("https://www.youtube.com/watch?v=abc"))
        assertTrue(ValidationUtility.validateYouTubeUrl("https://youtu.be/abc"))
        // Hosts are matched exactly, so a YouTube link on the m. subdomain is refused.
        assertFalse(ValidationUtility.validateYouTubeUrl("https://m.youtube.com/watch?v=abc"))
        assertTrue(ValidationUtility.validateYouTubeOrVimeoUrl("https://vimeo.com/123"))
        assertFalse(ValidationUtility.validateYouTubeOrVimeoUrl("not a link"))
    }
}
