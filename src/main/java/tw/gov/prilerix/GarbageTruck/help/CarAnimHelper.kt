/*
 * Slides a car image in from the right screen edge and, when it stops, runs the SUBJECT of each
 * allNewsData item through a TextView as a marquee. startAnim stores the data and starts the car.
 * The car's end callback shows item 0. Each text scroll's end advances messageNum with wrap-around
 * and replays after 500 ms. pauseAnim sets isStop, which cancels the running scroll and ends the
 * chain until resumeAnim. navigateNewsPage opens NewsActivity for the current item.
 */
package tw.gov.prilerix.GarbageTruck.help

import android.animation.Animator
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import tw.gov.prilerix.GarbageTruck.activity.NewsActivity

class CarAnimHelper(private val carBg: ImageView,private val tv:TextView)
{
    val display = tv.context.resources.displayMetrics
    val appWidth = display.widthPixels
    val density = display.density

    /**公告詳細資料*/
    var allNewsData:AllNewsData? = null
    /**公告跑馬燈速度*/
    private val speed = 0.25
    /**
     * One animator from tv.animate() is reused for every scroll, so the end listener attached in
     * mAnim stays on it and keeps the cycle going.
     */
    private var tvAnim: ViewPropertyAnimator? = null
    init
    {
        //車子從畫面右邊開始
        //因為開屏以後元件寬度才定位確定，所以需要在onAttachedToWindow後才能調用
        carBg.post{

            // The car starts one full screen width to the right, fully off screen.
            carBg.translationX = appWidth.toFloat()
        }
    }

    private val mAnim = object: AnimListenerImpl(){
        override fun onAnimationEnd(animation: Animator)
        {
            if(allNewsData==null)
                return
            // With no data, a null DATA or an empty DATA, the car still arrives but no text
            // scrolls.
            val data =  if(allNewsData!!.DATA==null)
                return
            else if(allNewsData!!.DATA.isEmpty())
                return
            else
                allNewsData!!.DATA
            messageNum = 0
            tv.text = data[messageNum].SUBJECT
            // Posting lets layout run after the text change, so tv.width gives the new subject's
            // width.
            tv.post{
                tv.visibility = View.VISIBLE
                initTextAnim(tv.width).apply {
                    setListener(object: AnimListenerImpl(){
                        override fun onAnimationEnd(animation: Animator)
                        {
                            // Paused: messageNum is left alone and the chain stops here.
                            if (isStop)
                                return
                            // With three items, messageNum goes 0, 1, 2, 0.
                            messageNum = if(messageNum  == (allNewsData!!.DATA.size-1))
                                0
                            else
                                messageNum + 1
                            tv.visibility = View.INVISIBLE
                            tv.text = allNewsData!!.DATA[messageNum].SUBJECT
                            tv.postDelayed(reStartRunnable,500)
                        }
                    })
                    // Cancels on the first frame after pauseAnim. The end listener's isStop check
                    // keeps that early end from advancing.
                    setUpdateListener {
                        if (isStop)
                        {
                            it.cancel()
                            return@setUpdateListener
                        }
                    }
                    start()
                }
            }
        }
    }

    /**
     * Sets no end listener and relies on the one already on the shared tvAnim.
     */
    private val reStartRunnable =  Runnable {
        tv.visibility = View.VISIBLE
        initTextAnim(tv.width).apply {
            setUpdateListener {
                if (isStop)
                {
                    it.cancel()
                    return@setUpdateListener
                }
            }
            start()
        }
    }

    fun startAnim(data:AllNewsData)
    {
        carBg.post{

            carBg.animate().apply {
                translationX(0F)
                duration = 1000
                interpolator = DecelerateInterpolator()
                setListener(mAnim)

            }
            // This is set inside the same post before any frame runs, so it is in place when
            // mAnim's end callback reads it.
            allNewsData = data
        }
    }

    /**
     * For width 300, appWidth 1080 and density 2.75: animWidth = 300 + 788.4 = 1088.4, and 1088.4
     * / 0.25 × 1.0 gives 4353 ms.
     */
    private fun initTextAnim(width: Int): ViewPropertyAnimator {
        //跑馬燈移出螢幕左側的終點位置
        val trafficBarItemToX = (0F - width.toFloat())
        //抓Layer Width跟螢幕寬度一起做偏移的動畫
        val animWidth = width.toFloat() + (appWidth * 0.73F)
        //讓跑馬燈從螢幕寬度73%處開始
        tv.translationX = appWidth * 0.73F
        tvAnim?.apply {
            translationX(trafficBarItemToX)
            duration = ((animWidth / speed) * (2.75 / density)).toLong()
        } ?: run {
            tvAnim = tv.animate().apply {
                translationX(trafficBarItemToX)
                duration = ((animWidth / speed) * (2.75 / density)).toLong()
                interpolator = LinearInterpolator()
                withLayer()
            }
        }
        return tvAnim!!
    }

    private var isStop = false
    var messageNum = 0
    fun resumeAnim(dataEmpty:() -> Unit)
    {
        // Does nothing unless pauseAnim ran first.
        if (isStop) {
            isStop = false
            tv.post {
                val data = if(allNewsData==null)
                    return@post dataEmpty.invoke()
                else
                    allNewsData
                // Restarts from messageNum, which pauseAnim reset to 0.
                tv.text = data!!.DATA[messageNum].SUBJECT
                tv.post(reStartRunnable)
            }
        }
    }

    fun pauseAnim()
    {
        isStop= true
        messageNum = 0
    }

    fun navigateNewsPage()
    {
        val context = carBg.context
        try {
            // Missing data or a missing id gives an empty string, which is sent as N_ID 0.
            val nId:String = allNewsData?.DATA?.get(messageNum)?.N_ID ?: ""
            Log.d("測試一下","nId:${nId} ")
            Intent(context, NewsActivity::class.java).apply {
                val bundle = Bundle()
                if (nId.isEmpty())
                {
                    Log.d("測試一下","nId:isEmpty ")
                    bundle.putInt("N_ID", 0)
                }
                else {

                    Log.d("測試一下","nId:isNotEmpty ")
                    // A non-numeric id or an out-of-range messageNum throws. The catch below then
                    // opens NewsActivity without extras.
                    bundle.putInt("N_ID", Integer.parseInt(nId))
                }
                bundle.putString("mess","")
                putExtras(bundle)
            }.run {
                context.startActivity(this)
            }
        }catch (e:Exception){
            context.startActivity(Intent(context, NewsActivity::class.java))
        }
    }
}
