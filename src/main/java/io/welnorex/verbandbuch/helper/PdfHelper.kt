/*
 * Lays out a list of accident book entries as a table on landscape PDF pages, writes the file into
 * the app's documents folder and offers it to a PDF viewer through a chooser. All drawing helpers
 * share one vertical cursor, marginTop, which each reads and moves, so the order matters: table
 * header first, then rows, then the page title and footer. generateAccidentBookPdf first estimates
 * the page total with getPageCount, then draws rows and carries rows taller than a page onto
 * further pages via splitForContentSpace and startNewPage. The document, page and canvas fields
 * are set only inside generateAccidentBookPdf, so the private helpers must run after that.
 */
package io.welnorex.verbandbuch.helper

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.pdf.PdfDocument
import android.net.Uri
import android.text.TextPaint
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.database.accidentBook.AccidentBookEntity
import java.io.File
import java.io.FileOutputStream
import java.util.Date

class PdfHelper {
    private lateinit var pdfDocument: PdfDocument
    private lateinit var pageInfo: PdfDocument.PageInfo
    private lateinit var page: PdfDocument.Page
    private lateinit var canvas: Canvas

    // Landscape page size in points
    private val pageWidth = 842.4f
    private val pageHeight = 597.6f
    private val titleFontSize = 18f
    private val subtitleFontSize = 12f
    private val textFontSize = 10f
    private val strokeWidth = 2f
    private val innerPadding = 5f
    private val padding = 10f
    private val margin = 20f
    /**
     * Shared vertical cursor in points; drawTableHeaderContent and drawPageTitleAndInformation
     * reset it to fixed positions.
     */
    private var marginTop = padding
    /**
     * Bottom of the table area: 597.6 - 15 - 30 = 552.6; the footer is drawn below it.
     */
    private val marginBottom = pageHeight - 3 * innerPadding - 3 * padding
    private val smallCellWidth = 25f
    /**
     * Eight equal columns after the narrow number column: (842.4 - 40 - 25) / 8 = 97.175.
     */
    private val cellWidth = (pageWidth - 2 * margin - smallCellWidth) / 8

    private val titlePaint = Paint()
    private val subtitlePaint = Paint()
    private val textPaint = TextPaint()
    private val strokePaint = Paint()
    private val constants = Constants()
    /**
     * Usable row height of a page, set in getPageCount from the cursor the header leaves behind.
     */
    private var contentSpace = 0f
    /**
     * Estimated total used for the "page X of N" text on every page.
     */
    private var pageCount = 0

    fun generateAccidentBookPdf(
        context: Context,
        accidentBooks: List<AccidentBookEntity>,
        startDate: String,
        endDate: String,
        companyName: String,
        address: String
    ) {
        // Set up paint styles
        titlePaint.textAlign = Paint.Align.CENTER
        titlePaint.typeface = Typeface.DEFAULT_BOLD
        titlePaint.textSize = titleFontSize
        subtitlePaint.textAlign = Paint.Align.CENTER
        subtitlePaint.textSize = subtitleFontSize
        textPaint.textSize = textFontSize

        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeWidth = strokeWidth

        // Create a new PDF document
        pdfDocument = PdfDocument()
        // On a fresh document the page number is 1.
        pageInfo = PdfDocument.PageInfo.Builder(
            pageWidth.toInt(),
            pageHeight.toInt(),
            pdfDocument.pages.size + 1
        ).create()
        page = pdfDocument.startPage(pageInfo)
        canvas = page.canvas

        // Draw static content
        drawTableHeaderContent(canvas, context)

        // Get number of needed pages
        pageCount = getPageCount(accidentBooks)

        // Draw accident book rows
        for (accidentBook in accidentBooks.withIndex()) {
            // Create an array of strings for the current row
            println(accidentBook.value.accidentDatetime)
            // Number is one-based here; a missing treatment time is printed as the current time.
            var rowArray: ArrayList<String> = arrayListOf(
                (accidentBook.index + 1).toString(),
                constants.sdfLong.format(accidentBook.value.accidentDatetime),
                accidentBook.value.insuredName,
                accidentBook.value.accidentLocation,
                accidentBook.value.accidentDescription,
                accidentBook.value.injuryType,
                accidentBook.value.witnesses,
                constants.sdfLong.format(
                    accidentBook.value.treatmentDatetime ?: Date()
                ) + " - " + accidentBook.value.treatmentDescription,
                accidentBook.value.firstResponderName
            )
            val lineHeight = getLineHeight(rowArray)
            // A row shorter than a whole page is drawn on this page if it fits below the cursor,
            // otherwise on a new page.
            if (lineHeight < contentSpace) {
                if (lineHeight < marginBottom - marginTop) {
                    // Draw row
                    drawAccidentBookContent(rowArray, canvas)

                } else {
                    // Create a new Page
                    startNewPage(startDate, endDate, companyName, address, context)
                    // Draw row
                    drawAccidentBookContent(rowArray, canvas)
                }
            } else {
                // A row taller than a page starts on a new page, except the first entry, which
                // uses the still-empty first page.
                var firstPass = accidentBook.index == 0
                while (true) {
                    if (!firstPass) {
                        // Create a new Page
                        startNewPage(startDate, endDate, companyName, address, context)
                    }
                    firstPass = false
                    // Collects what overflows from each cell; cells that fit get "" so columns
                    // stay aligned.
                    val rowArray2 = ArrayList<String>()
                    for (cell in rowArray.withIndex()) {
                        if (getCellHeight(cell.value) > contentSpace) {
                            // Returns the trailing words that do not fit, and the cell keeps the
                            // rest; a cell with no space comes back whole, which ends the column
                            // scan.
                            val split = splitForContentSpace(cell.value)
                            println(split.length)
                            if (split == cell.value) {
                                break
                            }
                            rowArray2.add(split)
                            rowArray[cell.index] = rowArray[cell.index].removeSuffix(split)
                        } else {
                            rowArray2.add("")
                        }
                    }
                    // Draw row
                    drawAccidentBookContent(rowArray, canvas)
                    // If the overflow is still taller than a page, loop and split it again on a
                    // new page; otherwise draw it on a new page and stop.
                    if (getLineHeight(rowArray2) > contentSpace) {
                        rowArray = rowArray2
                    } else {
                        // Create a new Page
                        startNewPage(startDate, endDate, companyName, address, context)
                        // Draw content
                        drawAccidentBookContent(rowArray2, canvas)
                        break
                    }
                }
            }
        }
        // Draw the title and information to the last page
        drawPageTitleAndInformation(startDate, endDate, companyName, address, page, context)
        // Finish the last page
        pdfDocument.finishPage(page)

        // Save the PDF File to the app's files directory
        val file =
            File(File(context.filesDir, "documents"), "Verbandbuch ${constants.sdfLong.format(Date())}")
        try {
            // Clears the whole folder first, so only the newest PDF is kept.
            File(context.filesDir, "documents").deleteRecursively() // delete old files
            File(context.filesDir, "documents").mkdirs()
            FileOutputStream(file).use { pdfDocument.writeTo(it) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Closed only after writeTo, which needs the document open.
        pdfDocument.close()

        // Open the PDF file
        val uri: Uri = FileProvider.getUriForFile(context, constants.fileProvider, file)
        val intentFileview = Intent(Intent.ACTION_VIEW)
        intentFileview.setDataAndType(uri, "application/pdf")
        // Lets the chosen viewer read the FileProvider URI without file permissions of its own.
        intentFileview.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        val intent = Intent.createChooser(intentFileview, context.getString(R.string.open_file))
        try {
            ContextCompat.startActivity(context, intent, null)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * The footer goes on the current page before it is finished; the new page's header then resets
     * marginTop below the title.
     */
    private fun startNewPage(
        startDate: String,
        endDate: String,
        companyName: String,
        address: String,
        context: Context
    ) {
        // Finish page
        drawPageTitleAndInformation(startDate, endDate, companyName, address, page, context)
        pdfDocument.finishPage(page)
        // Create a new Page
        pageInfo = PdfDocument.PageInfo.Builder(
            pageWidth.toInt(),
            pageHeight.toInt(),
            pdfDocument.pages.size + 1
        ).create()
        page = pdfDocument.startPage(pageInfo)
        canvas = page.canvas
        // Draw Table Header
        drawTableHeaderContent(canvas, context)
    }

    /**
     * Drops words from the end, each with its leading space, until the rest fits contentSpace, and
     * returns the dropped tail. Example: for "a b c" too tall, " c" is removed; if "a b" fits, "
     * c" is returned and the caller trims it off. Text without spaces is returned unchanged.
     */
    private fun splitForContentSpace(cell: String): String {
        var cellNewString = cell
        if (cell.contains(' ')) {
            do {
                val removeWord = cellNewString.substring(cellNewString.lastIndexOf(' '))
                cellNewString = cellNewString.removeSuffix(removeWord)
            } while (getCellHeight(cellNewString) > contentSpace)
            return cell.removePrefix(cellNewString)
        }
        return cellNewString
    }

    /**
     * Counts pages before drawing and sets contentSpace as a side effect. Fitting rows add their
     * height plus 10 to a running total; a row that does not fit adds a page and starts the total
     * at its height.
     */
    private fun getPageCount(accidentBooks: List<AccidentBookEntity>): Int {
        contentSpace = marginBottom - marginTop - 2 * innerPadding

        var pageCount = 1
        var lineHeightCount = 0f
        for (accidentBook in accidentBooks.withIndex()) {
            // Create an array of strings for the current row
            val rowArray: ArrayList<String> = arrayListOf(
                accidentBook.index.toString(),
                constants.sdfLong.format(accidentBook.value.accidentDatetime),
                accidentBook.value.insuredName,
                accidentBook.value.accidentLocation,
                accidentBook.value.accidentDescription,
                accidentBook.value.injuryType,
                accidentBook.value.witnesses,
                constants.sdfLong.format(
                    accidentBook.value.treatmentDatetime ?: Date()
                ) + " - " + accidentBook.value.treatmentDescription,
                accidentBook.value.firstResponderName
            )
            // Get max Height of rows
            var lineHeight = getLineHeight(rowArray).toFloat()
            if (lineHeight < contentSpace) {
                if (lineHeight + lineHeightCount < contentSpace) {
                    lineHeightCount += lineHeight + 2 * innerPadding
                    continue
                }
            } else {
                // Example: contentSpace 400 and a row 900 high give 500 then 100, two extra pages,
                // then one more below with a running total of 100.
                do {
                    pageCount++
                    lineHeight -= contentSpace.toInt()
                } while (lineHeight > contentSpace)
            }
            pageCount++
            lineHeightCount = lineHeight
        }
        return pageCount
    }

    private fun drawCellText(text: String, column: Int, canvas: Canvas) {
        // Column -1 is the number column at the left margin; column 0 starts at 20 + 25 + 5 = 50
        // and column 7 at 45 + 7 * 97.175 + 5 = 730.225.
        val x = if (column < 0) margin + innerPadding else margin + smallCellWidth + column * cellWidth + innerPadding
        canvas.drawMultilineText(
            text = text,
            textPaint = textPaint,
            width = (cellWidth - 2 * innerPadding).toInt(),
            x = x,
            y = marginTop
        )
    }

    /**
     * Measures at the same width, 87, that drawCellText wraps to.
     */
    private fun getCellHeight(text: String): Int {
        return getLayoutHeight(
            text = text,
            textPaint = textPaint,
            width = (cellWidth - 2 * innerPadding).toInt(),
        )
    }

    /**
     * Height of a row is that of its tallest cell; an empty list gives 0.
     */
    private fun getLineHeight(array: ArrayList<String>): Int {
        var height = 0
        for (item in array.withIndex()) {
            height = getCellHeight(item.value).coerceAtLeast(height)
        }
        return height
    }

    /**
     * Draws at fixed positions and leaves marginTop at the last footer line, so it must run only
     * once a page's rows are done.
     */
    private fun drawPageTitleAndInformation(
        startDate: String,
        endDate: String,
        companyName: String,
        address: String,
        page: PdfDocument.Page,
        context: Context
    ) {
        val canvas = page.canvas
        // Title
        marginTop = padding + titleFontSize
        // Title baseline at 10 + 18 = 28, subtitle at 28 + 22 = 50.
        canvas.drawText(
            context.getString(R.string.accidentBook),
            pageWidth / 2,
            marginTop,
            titlePaint
        )

        // Subtitle
        marginTop += padding + subtitleFontSize
        canvas.drawText(
            context.getString(R.string.accidentBook) + ": $startDate - $endDate",
            pageWidth / 2,
            marginTop,
            subtitlePaint
        )

        // Company name and address
        marginTop = margin + textFontSize
        canvas.drawText(
            companyName,
            margin,
            marginTop,
            textPaint
        )
        marginTop += textFontSize
        canvas.drawText(
            address,
            margin,
            marginTop,
            textPaint
        )

        // Draw Reminder Line
        marginTop = marginBottom - strokeWidth
        // Line at 550.6; drawHorizontalLine's advance plus 12 puts the footer lines at 567.6 and
        // 577.6.
        drawHorizontalLine(canvas)
        // Footer
        marginTop += strokeWidth + textFontSize
        canvas.drawText(
            context.getString(R.string.pdf_keeping_reminder),
            margin,
            marginTop,
            textPaint
        )
        marginTop += textFontSize
        canvas.drawText(
            context.getString(R.string.pdf_created_by_software),
            margin,
            marginTop,
            textPaint
        )

        // Page number and creation date
        textPaint.textAlign = Paint.Align.RIGHT
        marginTop = margin + textFontSize
        // N comes from the estimate in getPageCount, not from the pages actually drawn.
        canvas.drawText(
            "${context.getString(R.string.page)} ${page.info.pageNumber} ${context.getString(R.string.From)} $pageCount",
            pageWidth - margin,
            marginTop,
            textPaint
        )
        marginTop += textFontSize
        canvas.drawText(
            "${context.getString(R.string.created_at)}: ${constants.sdfLong.format(Date())}",
            pageWidth - margin,
            marginTop,
            textPaint
        )
        // textPaint is shared with the cell text, so left alignment must be restored.
        textPaint.textAlign = Paint.Align.LEFT
    }

    private fun drawTableHeaderContent(canvas: Canvas, context: Context) {
        val rowArray: ArrayList<String> = arrayListOf(
            context.getString(R.string.number_abbreviation),
            context.getString(R.string.accident_date_and_time),
            context.getString(R.string.name_of_injured),
            context.getString(R.string.location_company_area),
            context.getString(R.string.accident_history),
            context.getString(R.string.injury_type_and_scope),
            context.getString(R.string.name_of_witnesses),
            context.getString(R.string.time_type_and_scope_first_aid),
            context.getString(R.string.firstResponder)
        )
        // Header top at 3 * 10 + 18 + 12 = 60, below the subtitle.
        marginTop = 3 * padding + titleFontSize + subtitleFontSize
        val height = getLineHeight(rowArray)

        // strokePaint is borrowed as a gray fill for the header background and switched back to a
        // black stroke before any line is drawn.
        strokePaint.style = Paint.Style.FILL
        strokePaint.color = Color.LTGRAY
        canvas.drawRect(
            margin,
            marginTop,
            pageWidth - margin,
            marginTop + height + 2 * innerPadding,
            strokePaint
        )
        strokePaint.style = Paint.Style.STROKE
        strokePaint.color = Color.BLACK

        // Vertical lines run from the header top to marginBottom once per page, so they frame
        // every row below.
        drawVerticalLines(canvas)
        drawHorizontalLine(canvas)
        // Header text uses weight 500; clearing it afterwards puts rows back on the default
        // typeface.
        textPaint.typeface = Typeface.create(null, 500, false)
        for (cell in rowArray.withIndex()) {
            // Shifting the index by one puts the first label into the number column.
            drawCellText(cell.value, cell.index - 1, canvas)
        }
        textPaint.typeface = null
        marginTop += height + innerPadding

        drawHorizontalLine(canvas)
        // Takes back the line's padding advance so the first row's top border falls on the
        // header's bottom line, at 70 + header height.
        marginTop -= innerPadding
    }

    /**
     * Each row draws its top border, then text 5 points lower, and moves the cursor past its
     * tallest cell.
     */
    private fun drawAccidentBookContent(rowArray: ArrayList<String>, canvas: Canvas) {
         drawHorizontalLine(canvas)
        // Get max Height of rows
        val height = getLineHeight(rowArray)
        // Draw row texts
        for (cell in rowArray.withIndex()) {
            drawCellText(cell.value, cell.index - 1, canvas)
        }
        marginTop += height + innerPadding
    }

    /**
     * Callers depend on the 5-point advance after the line.
     */
    private fun drawHorizontalLine(canvas: Canvas) {
        canvas.drawLine(
            margin,
            marginTop,
            pageWidth - margin,
            marginTop,
            strokePaint
        )
        marginTop += innerPadding
    }

    /**
     * Ten lines: the left edge at 20, then 45 and each 97.175 further, the last at 45 + 8 * 97.175
     * = 822.4, the right margin.
     */
    private fun drawVerticalLines(canvas: Canvas) {
        var lineX = margin
        canvas.drawLine(
            lineX,
            marginTop - strokeWidth / 2,
            lineX,
            marginBottom - strokeWidth / 2,
            strokePaint
        )
        lineX += smallCellWidth
        repeat(9) {
            canvas.drawLine(
                lineX,
                marginTop - strokeWidth / 2,
                lineX,
                marginBottom - strokeWidth / 2,
                strokePaint
            )
            lineX += cellWidth
        }
    }
}
