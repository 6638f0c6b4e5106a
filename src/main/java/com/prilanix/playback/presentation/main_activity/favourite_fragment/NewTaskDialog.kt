package com.prilanix.playback.presentation.main_activity.favourite_fragment

import android.app.AlertDialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import com.prilanix.playback.data.databse.databasemodel.Task
import databinding.EditFavouriteBinding

/**
 * Asks for a new favourite's name and url in the edit-favourite layout. Save closes the dialog and
 * gives onResult the task, or null when the name or the url is empty (then nothing is stored);
 * cancel only closes it.
 */
fun Context.showNewTaskDialog(onResult: (Task?) -> Unit) {
    val binding = EditFavouriteBinding.inflate(LayoutInflater.from(this), null, false)
    val dialog = AlertDialog.Builder(this).setView(binding.root).create()
    dialog.window?.setBackgroundDrawable(ColorDrawable(0))
    binding.cancelButton.setOnClickListener { dialog.dismiss() }
    binding.saveButton.setOnClickListener {
        val name = binding.nameInput.text?.toString()?.trim().orEmpty()
        val url = binding.urlInput.text?.toString()?.trim().orEmpty()
        dialog.dismiss()
        onResult(if (name.isEmpty() || url.isEmpty()) null else Task(name, url, false, System.currentTimeMillis(), false))
    }
    dialog.show()
}
