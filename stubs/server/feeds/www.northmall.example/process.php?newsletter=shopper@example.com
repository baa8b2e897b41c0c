Thank you for signing up to our newsletter.
