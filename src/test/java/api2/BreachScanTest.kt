package api2

import android.app.Application
import app.rx.DefaultThreadSchedulers
import com.anchorfree.cerberus.dws.DwsApi
import com.anchorfree.cerberus.dws.DwsApiWrapper
import com.anchorfree.cerberus.dws.DwsDateJsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.time.LocalDateTime
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import standin.backend.BackendStandIn

/**
 * The breach scan of an email and the breaches it found, from the breach backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BreachScanTest {
    private val standIn = BackendStandIn.start()

    /**
     * As DwsModule.dwsApi builds it, with the breach backend's address set to the stand-in. The app
     * can't build it: its only service config (PlaceholderServiceConfig) has no breach backend
     * address, and nothing in the graph asks for the breach scan.
     */
    private val dws = DwsApiWrapper(
        Retrofit.Builder()
            .baseUrl(standIn.address() + "/")
            .client(OkHttpClient())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().addLast(KotlinJsonAdapterFactory()).add(DwsDateJsonAdapter()).build()))
            .build()
            .create(DwsApi::class.java),
        DefaultThreadSchedulers()
    )

    @After
    fun tearDown() = standIn.close()

    @Test
    fun scanCountsTheBreachesOfTheEmailAndListsThem() {
        standIn.addBreach("hal@example.com", "b1", "ShopSite", "2021-03-04 05:06:07", "x9")
        standIn.addBreach("hal@example.com", "b2", "ForumSite", "2019-11-12 13:14:15", null)

        assertEquals(2, dws.scan("hal@example.com").blockingGet())
        val breaches = dws.getLatestBreaches().blockingGet()

        assertEquals(listOf("ShopSite", "ForumSite"), breaches.map { it.title })
        assertEquals(LocalDateTime.of(2021, 3, 4, 5, 6, 7), breaches[0].breachDate)
        assertEquals("x9", breaches[0].password)
        assertEquals(null, breaches[1].password)
        assertEquals("h***@example.com", breaches[0].email)
    }

    @Test
    fun anEmailWithoutBreachesScansClean() {
        assertEquals(0, dws.scan("ivy@example.com").blockingGet())
        assertEquals(emptyList<Any>(), dws.getLatestBreaches().blockingGet())
    }
}
